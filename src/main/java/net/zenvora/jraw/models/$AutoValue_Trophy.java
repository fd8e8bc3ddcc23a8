/*
 * Holds a trophy as an immutable value of six string fields fixed by the constructor. @Json maps
 * fullName to the JSON key name and the two icon getters to icon_40 and icon_70. Only fullName,
 * icon40 and icon70 must be non-null; description, url and id may be null, and equals and hashCode
 * add null handling only for those three. Equality and hashing use every field.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Objects;

abstract class $AutoValue_Trophy extends Trophy {
  private final String description;
  private final String fullName;
  private final String url;
  private final String id;
  private final String icon40;
  private final String icon70;

  public $AutoValue_Trophy(
      final String description,
      final String fullName,
      final String url,
      final String id,
      final String icon40,
      final String icon70) {
    this.description = description;
    // description was stored above without a check, while a null fullName throws
    // NullPointerException here and stops construction.
    Objects.requireNonNull(fullName, "Null fullName");
    this.fullName = fullName;
    this.url = url;
    this.id = id;
    Objects.requireNonNull(icon40, "Null icon40");
    this.icon40 = icon40;
    Objects.requireNonNull(icon70, "Null icon70");
    this.icon70 = icon70;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  @Json(name = "name")
  public String getFullName() {
    return fullName;
  }

  @Override
  @Json(name = "icon_40")
  public String getIcon40() {
    return icon40;
  }

  @Override
  @Json(name = "icon_70")
  public String getIcon70() {
    return icon70;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "Trophy{"
        + "description=" + description + ", "
        + "fullName=" + fullName + ", "
        + "url=" + url + ", "
        + "id=" + id + ", "
        + "icon40=" + icon40 + ", "
        + "icon70=" + icon70
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Trophy) {
      Trophy that = (Trophy) o;
      // For the nullable fields, null against null counts as equal and null against a value as
      // unequal. The required fields call equals directly because the constructor has already
      // ruled out null.
      return ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
          && (this.fullName.equals(that.getFullName()))
          && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
          && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
          && (this.icon40.equals(that.getIcon40()))
          && (this.icon70.equals(that.getIcon70()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0. This stays consistent with equals, since two trophies that both
    // hold null there are equal and get the same 0.
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= this.fullName.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= this.icon40.hashCode();
    h *= 1000003;
    h ^= this.icon70.hashCode();
    return h;
  }
}

/*
 * Immutable value holding an emoji's url and createdBy, both required and rejected with a
 * NullPointerException if null. The getters expose the two fields, createdBy under the JSON key
 * "created_by". equals, hashCode and toString are all built from the same two fields, so equal
 * objects always hash alike.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

abstract class $AutoValue_EmojiData extends EmojiData {

  private final String url;

  private final String createdBy;

  public $AutoValue_EmojiData(
      String url,
      String createdBy) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (createdBy == null) {
      throw new NullPointerException("Null createdBy");
    }
    this.createdBy = createdBy;
  }

  @Override
  @Json(name = "created_by")
  public String getCreatedBy() {
    return createdBy;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EmojiData, not only this subclass, and compares through the other object's
    // getters. The constructor's null checks let this side call equals directly.
    if (o instanceof EmojiData) {
      EmojiData that = (EmojiData) o;
      return (this.url.equals(that.getUrl()))
           && (this.createdBy.equals(that.getCreatedBy()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.createdBy.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EmojiData{"
        + "url=" + url + ", "
        + "createdBy=" + createdBy
        + "}";
  }

}

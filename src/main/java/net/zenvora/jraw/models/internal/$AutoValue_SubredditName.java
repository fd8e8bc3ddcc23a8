/*
 * Immutable holder of one required name, read under the JSON key "sr_name". Equality, hash and
 * string form all come from that name.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

abstract class $AutoValue_SubredditName extends SubredditName {

  private final String name;

  public $AutoValue_SubredditName(
      String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  @Json(name = "sr_name")
  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubredditName) {
      SubredditName that = (SubredditName) o;
      // Compared with String.equals, so names that differ only in letter case are unequal.
      return (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SubredditName{"
        + "name=" + name
        + "}";
  }

}

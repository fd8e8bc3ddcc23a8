/*
 * Holds one subreddit search result as an immutable value with six fields fixed by the
 * constructor. Moshi's @Json annotations on the getters name the snake_case JSON keys. The
 * constructor rejects a null iconUrl, keyColor or name, so equals and hashCode call methods on
 * those three without null checks. Both equals and hashCode use all six fields, so equal objects
 * always get equal hashes.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Objects;

abstract class $AutoValue_SubredditSearchResult extends SubredditSearchResult {
  private final int activeUserCount;
  private final String iconUrl;
  private final String keyColor;
  private final String name;
  private final int subscriberCount;
  private final boolean allowImages;

  public $AutoValue_SubredditSearchResult(
      final int activeUserCount,
      final String iconUrl,
      final String keyColor,
      final String name,
      final int subscriberCount,
      final boolean allowImages) {
    this.activeUserCount = activeUserCount;
    // A null here throws NullPointerException with this message and the object is never built. The
    // int and boolean fields need no check because primitives cannot be null.
    Objects.requireNonNull(iconUrl, "Null iconUrl");
    this.iconUrl = iconUrl;
    Objects.requireNonNull(keyColor, "Null keyColor");
    this.keyColor = keyColor;
    Objects.requireNonNull(name, "Null name");
    this.name = name;
    this.subscriberCount = subscriberCount;
    this.allowImages = allowImages;
  }

  @Override
  @Json(name = "active_user_count")
  public int getActiveUserCount() {
    return activeUserCount;
  }

  @Override
  @Json(name = "icon_img")
  public String getIconUrl() {
    return iconUrl;
  }

  @Override
  @Json(name = "key_color")
  public String getKeyColor() {
    return keyColor;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  @Json(name = "subscriber_count")
  public int getSubscriberCount() {
    return subscriberCount;
  }

  @Override
  @Json(name = "allow_images")
  public boolean isAllowImages() {
    return allowImages;
  }

  @Override
  public String toString() {
    return "SubredditSearchResult{"
        + "activeUserCount=" + activeUserCount + ", "
        + "iconUrl=" + iconUrl + ", "
        + "keyColor=" + keyColor + ", "
        + "name=" + name + ", "
        + "subscriberCount=" + subscriberCount + ", "
        + "allowImages=" + allowImages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any SubredditSearchResult, not just this class, and reads the other side through its
    // getters, so any subclass holding the same six values compares equal.
    if (o instanceof SubredditSearchResult) {
      SubredditSearchResult that = (SubredditSearchResult) o;
      return (this.activeUserCount == that.getActiveUserCount())
          && (this.iconUrl.equals(that.getIconUrl()))
          && (this.keyColor.equals(that.getKeyColor()))
          && (this.name.equals(that.getName()))
          && (this.subscriberCount == that.getSubscriberCount())
          && (this.allowImages == that.isAllowImages());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by 1000003 and then XORing in its hash, and int
    // overflow wraps silently. For example, h = 1 becomes 1000003, and an activeUserCount of 5
    // gives 1000003 ^ 5 = 1000006.
    h *= 1000003;
    h ^= this.activeUserCount;
    h *= 1000003;
    h ^= this.iconUrl.hashCode();
    h *= 1000003;
    h ^= this.keyColor.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.subscriberCount;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= this.allowImages ? 1231 : 1237;
    return h;
  }
}

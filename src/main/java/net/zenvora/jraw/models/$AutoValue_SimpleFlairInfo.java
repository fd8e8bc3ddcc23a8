/*
 * Holds a user with an optional flair CSS class and flair text as an immutable value. Moshi's Json
 * annotation binds the last two getters to the JSON keys flair_css_class and flair_text. Only user
 * is required: the constructor throws NullPointerException for it, while cssClass and text may be
 * null and are compared and hashed with null checks.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

abstract class $AutoValue_SimpleFlairInfo extends SimpleFlairInfo {
  private final String user;

  private final String cssClass;

  private final String text;

  public $AutoValue_SimpleFlairInfo(
      String user,
      String cssClass,
      String text) {
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.cssClass = cssClass;
    this.text = text;
  }

  @Override
  public String getUser() {
    return user;
  }

  @Json(name = "flair_css_class")
  @Override
  public String getCssClass() {
    return cssClass;
  }

  @Json(name = "flair_text")
  @Override
  public String getText() {
    return text;
  }

  @Override
  public String toString() {
    return "SimpleFlairInfo{"
        + "user=" + user + ", "
        + "cssClass=" + cssClass + ", "
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SimpleFlairInfo) {
      SimpleFlairInfo that = (SimpleFlairInfo) o;
      // user is dereferenced directly because the constructor guarantees it is non-null.
      return (this.user.equals(that.getUser()))
           && (this.cssClass == null ? that.getCssClass() == null : this.cssClass.equals(that.getCssClass()))
           && (this.text == null ? that.getText() == null : this.text.equals(that.getText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= user.hashCode();
    h$ *= 1000003;
    // A null field mixes in 0, the same as a field whose hashCode is 0.
    h$ ^= (cssClass == null) ? 0 : cssClass.hashCode();
    h$ *= 1000003;
    h$ ^= (text == null) ? 0 : text.hashCode();
    return h$;
  }

}

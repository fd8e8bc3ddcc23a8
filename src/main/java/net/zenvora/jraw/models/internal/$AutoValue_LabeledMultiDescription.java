/*
 * Immutable holder of one required description body, read under the JSON key "body_md". equals,
 * hashCode and toString all depend on that one string.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

abstract class $AutoValue_LabeledMultiDescription extends LabeledMultiDescription {

  private final String body;

  public $AutoValue_LabeledMultiDescription(
      String body) {
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
  }

  @Override
  @Json(name = "body_md")
  public String getBody() {
    return body;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LabeledMultiDescription with an equal body is equal to this one, whatever its concrete
    // class.
    if (o instanceof LabeledMultiDescription) {
      LabeledMultiDescription that = (LabeledMultiDescription) o;
      return (this.body.equals(that.getBody()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.body.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LabeledMultiDescription{"
        + "body=" + body
        + "}";
  }

}

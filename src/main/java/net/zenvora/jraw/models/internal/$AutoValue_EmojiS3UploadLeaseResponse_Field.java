/*
 * Immutable name/value pair nested in EmojiS3UploadLeaseResponse, with both strings required.
 * Equality covers both strings, so two fields with the same name but different values are unequal.
 * toString prints under the short label "Field".
 */
package net.zenvora.jraw.models.internal;

abstract class $AutoValue_EmojiS3UploadLeaseResponse_Field extends EmojiS3UploadLeaseResponse.Field {

  private final String name;

  private final String value;

  public $AutoValue_EmojiS3UploadLeaseResponse_Field(
      String name,
      String value) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The type test uses the parent Field type, so any Field implementation whose getters return
    // matching values counts as equal.
    if (o instanceof EmojiS3UploadLeaseResponse.Field) {
      EmojiS3UploadLeaseResponse.Field that = (EmojiS3UploadLeaseResponse.Field) o;
      return (this.name.equals(that.getName()))
           && (this.value.equals(that.getValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.value.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Field{"
        + "name=" + name + ", "
        + "value=" + value
        + "}";
  }

}

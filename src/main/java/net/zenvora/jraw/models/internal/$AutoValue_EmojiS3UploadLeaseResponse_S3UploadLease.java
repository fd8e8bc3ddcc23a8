/*
 * Immutable upload lease made of an action string and a list of Field entries, both required. The
 * constructor keeps the given list itself, without copying, and getFields returns that same list.
 * A caller that later changes the list therefore also changes what equals and hashCode compute for
 * this object.
 */
package net.zenvora.jraw.models.internal;

import java.util.List;

abstract class $AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease extends EmojiS3UploadLeaseResponse.S3UploadLease {

  private final String action;

  private final List<EmojiS3UploadLeaseResponse.Field> fields;

  public $AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease(
      String action,
      List<EmojiS3UploadLeaseResponse.Field> fields) {
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
    if (fields == null) {
      throw new NullPointerException("Null fields");
    }
    this.fields = fields;
  }

  @Override
  public String getAction() {
    return action;
  }

  @Override
  public List<EmojiS3UploadLeaseResponse.Field> getFields() {
    return fields;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmojiS3UploadLeaseResponse.S3UploadLease) {
      EmojiS3UploadLeaseResponse.S3UploadLease that = (EmojiS3UploadLeaseResponse.S3UploadLease) o;
      // List.equals requires the same elements in the same order, so two leases whose fields
      // differ only in order are unequal.
      return (this.action.equals(that.getAction()))
           && (this.fields.equals(that.getFields()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.action.hashCode();
    h *= 1000003;
    h ^= this.fields.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "S3UploadLease{"
        + "action=" + action + ", "
        + "fields=" + fields
        + "}";
  }

}

/*
 * Immutable pair of an S3 upload lease and a websocket URL, both required. The constructor rejects
 * a null in either argument with a NullPointerException naming the field. The lease is checked
 * first, so when both are null the message names s3UploadLease. equals, hashCode and toString use
 * the two values in declaration order.
 */
package net.zenvora.jraw.models.internal;

abstract class $AutoValue_EmojiS3UploadLeaseResponse extends EmojiS3UploadLeaseResponse {

  private final S3UploadLease s3UploadLease;

  private final String websocketUrl;

  public $AutoValue_EmojiS3UploadLeaseResponse(
      S3UploadLease s3UploadLease,
      String websocketUrl) {
    if (s3UploadLease == null) {
      throw new NullPointerException("Null s3UploadLease");
    }
    this.s3UploadLease = s3UploadLease;
    if (websocketUrl == null) {
      throw new NullPointerException("Null websocketUrl");
    }
    this.websocketUrl = websocketUrl;
  }

  @Override
  public S3UploadLease getS3UploadLease() {
    return s3UploadLease;
  }

  @Override
  public String getWebsocketUrl() {
    return websocketUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmojiS3UploadLeaseResponse) {
      EmojiS3UploadLeaseResponse that = (EmojiS3UploadLeaseResponse) o;
      return (this.s3UploadLease.equals(that.getS3UploadLease()))
           && (this.websocketUrl.equals(that.getWebsocketUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash,
    // wrapping on int overflow: ((1 * 1000003) ^ leaseHash) * 1000003 ^ urlHash.
    int h = 1;
    h *= 1000003;
    h ^= this.s3UploadLease.hashCode();
    h *= 1000003;
    h ^= this.websocketUrl.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EmojiS3UploadLeaseResponse{"
        + "s3UploadLease=" + s3UploadLease + ", "
        + "websocketUrl=" + websocketUrl
        + "}";
  }

}

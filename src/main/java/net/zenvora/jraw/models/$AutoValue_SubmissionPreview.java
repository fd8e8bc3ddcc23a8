/*
 * Holds the list of preview image sets and an enabled flag in final fields, with value-based
 * equals, hashCode and toString over both.
 */
package net.zenvora.jraw.models;

import java.util.List;

abstract class $AutoValue_SubmissionPreview extends SubmissionPreview {

  private final List<SubmissionPreview.ImageSet> images;
  private final boolean enabled;

  public $AutoValue_SubmissionPreview(
      List<SubmissionPreview.ImageSet> images,
      boolean enabled) {
    // images is required; an empty list is accepted, only null is rejected.
    if (images == null) {
      throw new NullPointerException("Null images");
    }
    this.images = images;
    this.enabled = enabled;
  }

  @Override
  public List<SubmissionPreview.ImageSet> getImages() {
    return images;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public String toString() {
    return "SubmissionPreview{"
        + "images=" + images + ", "
        + "enabled=" + enabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubmissionPreview) {
      SubmissionPreview that = (SubmissionPreview) o;
      // Compares lists with List.equals, so the element order must match.
      return (this.images.equals(that.getImages()))
           && (this.enabled == that.isEnabled());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With an empty list, whose hash is 1: 1000003 ^ 1 = 1000002.
    h$ ^= images.hashCode();
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    return h$;
  }

}

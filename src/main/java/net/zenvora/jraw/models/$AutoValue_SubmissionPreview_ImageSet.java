/*
 * Stores one preview image's source variation, its list of other resolutions and an id, all three
 * required. equals and hashCode fold those three fields in the same order, and equals accepts any
 * ImageSet through its getters.
 */
package net.zenvora.jraw.models;

import java.util.List;

abstract class $AutoValue_SubmissionPreview_ImageSet extends SubmissionPreview.ImageSet {

  private final SubmissionPreview.Variation source;
  private final List<SubmissionPreview.Variation> resolutions;
  private final String id;

  public $AutoValue_SubmissionPreview_ImageSet(
      SubmissionPreview.Variation source,
      List<SubmissionPreview.Variation> resolutions,
      String id) {
    // Checks run source, resolutions, id, so the exception names the first null among them in that
    // order.
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    if (resolutions == null) {
      throw new NullPointerException("Null resolutions");
    }
    this.resolutions = resolutions;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public SubmissionPreview.Variation getSource() {
    return source;
  }

  @Override
  public List<SubmissionPreview.Variation> getResolutions() {
    return resolutions;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return "ImageSet{"
        + "source=" + source + ", "
        + "resolutions=" + resolutions + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof also turns a null argument into false.
    if (o instanceof SubmissionPreview.ImageSet) {
      SubmissionPreview.ImageSet that = (SubmissionPreview.ImageSet) o;
      // resolutions uses List.equals, so two sets with the same variations in a different order
      // are not equal.
      return (this.source.equals(that.getSource()))
           && (this.resolutions.equals(that.getResolutions()))
           && (this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 before the XOR, so swapping source and resolutions gives a
    // different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= source.hashCode();
    h$ *= 1000003;
    h$ ^= resolutions.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    return h$;
  }

}

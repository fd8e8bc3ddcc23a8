/*
 * One page of results: the nextName pointer to the following page and the children on this page,
 * mapped from the JSON keys "after" and "children". The constructor checks only children, so
 * nextName may be absent. equals, hashCode and toString treat a null nextName as an ordinary
 * value, and a null nextName adds 0 to the hash.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * One listing page: the name of the next page and its children. Children are required; nextName is
 * null on the last page.
 */
abstract class $AutoValue_NonEnvelopedListing<T> extends NonEnvelopedListing<T> {

  private final String nextName;

  private final List<T> children;

  public $AutoValue_NonEnvelopedListing(
      String nextName,
      List<T> children) {
    this.nextName = nextName;
    if (children == null) {
      throw new NullPointerException("Null children");
    }
    this.children = children;
  }

  @Override
  @Json(name = "after")
  public String getNextName() {
    return nextName;
  }

  @Override
  @Json(name = "children")
  public List<T> getChildren() {
    return children;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The raw instanceof and wildcard cast are needed because T is erased at run time, so the
    // element type is never compared. Listings of different T with equal contents are equal.
    if (o instanceof NonEnvelopedListing) {
      NonEnvelopedListing<?> that = (NonEnvelopedListing<?>) o;
      return ((this.nextName == null) ? (that.getNextName() == null) : this.nextName.equals(that.getNextName()))
           && (this.children.equals(that.getChildren()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (this.nextName == null) ? 0 : this.nextName.hashCode();
    h *= 1000003;
    h ^= this.children.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "NonEnvelopedListing{"
        + "nextName=" + nextName + ", "
        + "children=" + children
        + "}";
  }

}

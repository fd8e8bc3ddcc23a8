/*
 * Generic envelope pairing a kind string with a data payload of type T, both required and rejected
 * if null. equals compares kind and then data, hashCode mixes them in that order, and toString
 * prints both.
 */
package net.zenvora.jraw.models.internal;

abstract class $AutoValue_RedditModelEnvelope<T> extends RedditModelEnvelope<T> {

  private final String kind;

  private final T data;

  public $AutoValue_RedditModelEnvelope(
      String kind,
      T data) {
    if (kind == null) {
      throw new NullPointerException("Null kind");
    }
    this.kind = kind;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public String getKind() {
    return kind;
  }

  @Override
  public T getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Uses a raw instanceof with a wildcard cast because T is erased at run time. The payload's
    // own equals decides whether the data match.
    if (o instanceof RedditModelEnvelope) {
      RedditModelEnvelope<?> that = (RedditModelEnvelope<?>) o;
      return (this.kind.equals(that.getKind()))
           && (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.kind.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "RedditModelEnvelope{"
        + "kind=" + kind + ", "
        + "data=" + data
        + "}";
  }

}

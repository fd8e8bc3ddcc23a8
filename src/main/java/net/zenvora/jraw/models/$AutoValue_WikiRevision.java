/*
 * Holds one wiki revision as an immutable value: its timestamp, reason, author, page and id. The
 * constructor requires timestamp, page and id and leaves reason and author nullable. equals and
 * hashCode rely on that split by calling methods directly only on the three required fields. The
 * author getter carries the project's @Enveloped annotation and the timestamp getter carries
 * @UnixTime.
 */
package net.zenvora.jraw.models;

import java.util.Date;
import java.util.Objects;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.databind.UnixTime;

abstract class $AutoValue_WikiRevision extends WikiRevision {
  private final Date timestamp;
  private final String reason;
  private final Account author;
  private final String page;
  private final String id;

  public $AutoValue_WikiRevision(
      final Date timestamp,
      final String reason,
      final Account author,
      final String page,
      final String id) {
    // The checks run field by field in declaration order, so when both timestamp and page are null
    // the exception message names timestamp.
    Objects.requireNonNull(timestamp, "Null timestamp");
    this.timestamp = timestamp;
    this.reason = reason;
    this.author = author;
    Objects.requireNonNull(page, "Null page");
    this.page = page;
    Objects.requireNonNull(id, "Null id");
    this.id = id;
  }

  @Override
  @Enveloped
  public Account getAuthor() {
    return author;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getPage() {
    return page;
  }

  @Override
  public String getReason() {
    return reason;
  }

  @Override
  @UnixTime
  public Date getTimestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    return "WikiRevision{"
        + "timestamp=" + timestamp + ", "
        + "reason=" + reason + ", "
        + "author=" + author + ", "
        + "page=" + page + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WikiRevision) {
      WikiRevision that = (WikiRevision) o;
      // timestamp, page and id are compared with equals directly because they cannot be null.
      // reason and author count as equal when both are null.
      return (this.timestamp.equals(that.getTimestamp()))
          && ((this.reason == null) ? (that.getReason() == null) : this.reason.equals(that.getReason()))
          && ((this.author == null) ? (that.getAuthor() == null) : this.author.equals(that.getAuthor()))
          && (this.page.equals(that.getPage()))
          && (this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Date.hashCode depends only on the stored millisecond time, so two revisions with equal
    // timestamps contribute the same value here.
    h ^= this.timestamp.hashCode();
    h *= 1000003;
    h ^= (reason == null) ? 0 : this.reason.hashCode();
    h *= 1000003;
    h ^= (author == null) ? 0 : this.author.hashCode();
    h *= 1000003;
    h ^= this.page.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    return h;
  }
}

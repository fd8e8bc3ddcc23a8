/*
 * Holds a wiki page as an immutable value: its content (JSON key content_md), whether it may be
 * revised, and the date and account of the last revision. Only content must be non-null;
 * revisionDate and revionBy may be null. Moshi's @Json names the JSON keys. The date and account
 * getters also carry @UnixTime and @Enveloped from the project's databind package.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;
import java.util.Objects;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.databind.UnixTime;

abstract class $AutoValue_WikiPage extends WikiPage {
  private final boolean mayRevise;
  private final Date revisionDate;
  private final Account revionBy;
  private final String content;

  public $AutoValue_WikiPage(
      final boolean mayRevise,
      final Date revisionDate,
      final Account revionBy,
      final String content) {
    this.mayRevise = mayRevise;
    // revisionDate and revionBy are stored as given, null included. The Date is kept by reference
    // and the getter returns that same object, so a caller who changes it afterwards changes this
    // page too.
    this.revisionDate = revisionDate;
    this.revionBy = revionBy;
    Objects.requireNonNull(content, "Null content");
    this.content = content;
  }

  @Override
  @Json(name = "content_md")
  public String getContent() {
    return content;
  }

  @Override
  @Json(name = "may_revise")
  public boolean getMayRevise() {
    return mayRevise;
  }

  @Override
  @Json(name = "revision_by")
  @Enveloped
  public Account getRevionBy() {
    return revionBy;
  }

  @Override
  @Json(name = "revision_date")
  @UnixTime
  public Date getRevisionDate() {
    return revisionDate;
  }

  @Override
  public String toString() {
    return "WikiPage{"
        + "mayRevise=" + mayRevise + ", "
        + "revisionDate=" + revisionDate + ", "
        + "revionBy=" + revionBy + ", "
        + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WikiPage) {
      WikiPage that = (WikiPage) o;
      return (this.mayRevise == that.getMayRevise())
          && ((this.revisionDate == null) ? (that.getRevisionDate() == null) : this.revisionDate.equals(that.getRevisionDate()))
          && ((this.revionBy == null) ? (that.getRevionBy() == null) : this.revionBy.equals(that.getRevionBy()))
          && (this.content.equals(that.getContent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the hashes Boolean.hashCode gives for true and false. The nullable fields
    // below contribute 0 when null.
    h ^= this.mayRevise ? 1231 : 1237;
    h *= 1000003;
    h ^= (revisionDate == null) ? 0 : this.revisionDate.hashCode();
    h *= 1000003;
    h ^= (revionBy == null) ? 0 : this.revionBy.hashCode();
    h *= 1000003;
    h ^= this.content.hashCode();
    return h;
  }
}

/*
 * Holds one submission's values as a fixed set of final fields that are set once in the
 * constructor and only read afterwards. Most getters carry Moshi @Json names that tie each
 * property to a differently named JSON key, and two Date getters are marked @UnixTime. The
 * constructor rejects null for fourteen of the reference fields. equals, hashCode and toString all
 * walk every field in the same order, so a field added to one of them must be added to all four
 * places, the constructor included.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

/**
 * Abstract, so it is only ever created through a subclass constructor call; every value lives here
 * and the getters just return the stored fields.
 */
abstract class $AutoValue_Submission extends Submission {

  /**
   * Primitive, so equals compares it with == and hashCode XORs the int in directly.
   */
  private final int score;
  /**
   * May be null: equals and hashCode both handle a null body, and toString prints it as "null".
   */
  private final String body;
  private final boolean saved;
  private final boolean stickied;
  /**
   * Checked for null in the constructor, so equals and hashCode call author.equals and
   * author.hashCode without a guard.
   */
  private final String author;
  private final String authorFlairText;
  private final boolean archived;
  private final boolean gildable;
  /**
   * Required, unlike edited below, which may stay null for a submission that was never edited.
   */
  private final Date created;
  private final boolean contestMode;
  private final DistinguishedStatus distinguished;
  private final String domain;
  /**
   * Nullable, so equals compares it null-safely and hashCode gives it 0 when absent.
   */
  private final Date edited;
  private final EmbeddedMedia embeddedMedia;
  private final String fullName;
  private final String bodyHtml;
  /**
   * A short, not an int, and hashCode widens it before XOR, so a negative value is sign-extended
   * into all 32 bits.
   */
  private final short gilded;
  private final Gildings gildings;
  private final boolean hidden;
  private final boolean scoreHidden;
  private final String id;
  private final boolean selfPost;
  private final String linkFlairText;
  private final String linkFlairCssClass;
  private final boolean locked;
  private final boolean nsfw;
  private final String permalink;
  private final String postHint;
  private final SubmissionPreview preview;
  private final boolean quarantine;
  /**
   * A boxed Integer that may be null, unlike commentCount, so absence is kept apart from a count
   * of zero.
   */
  private final Integer reports;
  private final String selfText;
  private final String selfTextHtml;
  private final boolean spam;
  private final boolean spoiler;
  private final String subreddit;
  private final String subredditFullName;
  private final CommentSort suggestedSort;
  private final String thumbnail;
  private final String title;
  private final String url;
  private final boolean visited;
  private final boolean removed;
  /**
   * Non-null by the constructor check, so a missing vote has to arrive as a VoteDirection value
   * and never as null.
   */
  private final VoteDirection vote;
  /**
   * Boxed but required: the constructor throws on null, which lets equals and hashCode use it
   * without a null guard.
   */
  private final Integer commentCount;

  /**
   * Takes the values in the field declaration order. Of the 45 parameters, 17 are primitives, 14
   * references are required and 14 references may be null.
   */
  public $AutoValue_Submission(
      int score,
      String body,
      boolean saved,
      boolean stickied,
      String author,
      String authorFlairText,
      boolean archived,
      boolean gildable,
      Date created,
      boolean contestMode,
      DistinguishedStatus distinguished,
      String domain,
      Date edited,
      EmbeddedMedia embeddedMedia,
      String fullName,
      String bodyHtml,
      short gilded,
      Gildings gildings,
      boolean hidden,
      boolean scoreHidden,
      String id,
      boolean selfPost,
      String linkFlairText,
      String linkFlairCssClass,
      boolean locked,
      boolean nsfw,
      String permalink,
      String postHint,
      SubmissionPreview preview,
      boolean quarantine,
      Integer reports,
      String selfText,
      String selfTextHtml,
      boolean spam,
      boolean spoiler,
      String subreddit,
      String subredditFullName,
      CommentSort suggestedSort,
      String thumbnail,
      String title,
      String url,
      boolean visited,
      boolean removed,
      VoteDirection vote,
      Integer commentCount) {
    // Fields are assigned and checked in parameter order, so with several nulls the exception
    // names the first required one reached, and the partly built object is never returned.
    this.score = score;
    this.body = body;
    this.saved = saved;
    this.stickied = stickied;
    // Throws NullPointerException with the message "Null author" rather than letting a later
    // equals or hashCode fail far from where the bad value came in.
    if (author == null) {
      throw new NullPointerException("Null author");
    }
    this.author = author;
    this.authorFlairText = authorFlairText;
    this.archived = archived;
    this.gildable = gildable;
    // A null created is rejected even though the matching JSON key is read through @UnixTime on
    // the getter.
    if (created == null) {
      throw new NullPointerException("Null created");
    }
    this.created = created;
    this.contestMode = contestMode;
    // distinguished is required, so an absent status needs its own enum value and cannot be passed
    // as null.
    if (distinguished == null) {
      throw new NullPointerException("Null distinguished");
    }
    this.distinguished = distinguished;
    if (domain == null) {
      throw new NullPointerException("Null domain");
    }
    this.domain = domain;
    this.edited = edited;
    this.embeddedMedia = embeddedMedia;
    // fullName comes from the "name" JSON key (see its getter) and is required, unlike the
    // nullable postHint or thumbnail.
    if (fullName == null) {
      throw new NullPointerException("Null fullName");
    }
    this.fullName = fullName;
    this.bodyHtml = bodyHtml;
    this.gilded = gilded;
    // gildings is required even though the gilded count beside it is a primitive with a default of
    // zero.
    if (gildings == null) {
      throw new NullPointerException("Null gildings");
    }
    this.gildings = gildings;
    this.hidden = hidden;
    this.scoreHidden = scoreHidden;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.selfPost = selfPost;
    this.linkFlairText = linkFlairText;
    this.linkFlairCssClass = linkFlairCssClass;
    this.locked = locked;
    this.nsfw = nsfw;
    if (permalink == null) {
      throw new NullPointerException("Null permalink");
    }
    this.permalink = permalink;
    this.postHint = postHint;
    this.preview = preview;
    this.quarantine = quarantine;
    this.reports = reports;
    this.selfText = selfText;
    this.selfTextHtml = selfTextHtml;
    this.spam = spam;
    this.spoiler = spoiler;
    if (subreddit == null) {
      throw new NullPointerException("Null subreddit");
    }
    this.subreddit = subreddit;
    // Both the subreddit name and its full name are required, and they map to different JSON keys:
    // subreddit_id feeds this one.
    if (subredditFullName == null) {
      throw new NullPointerException("Null subredditFullName");
    }
    this.subredditFullName = subredditFullName;
    this.suggestedSort = suggestedSort;
    this.thumbnail = thumbnail;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.visited = visited;
    this.removed = removed;
    // vote maps to the "likes" key and must not be null here, so the enum has to hold the no-vote
    // case.
    if (vote == null) {
      throw new NullPointerException("Null vote");
    }
    this.vote = vote;
    // The last check; once it passes, every required field is known to be non-null for the
    // object's whole life.
    if (commentCount == null) {
      throw new NullPointerException("Null commentCount");
    }
    this.commentCount = commentCount;
  }

  @Override
  public int getScore() {
    return score;
  }

  @Override
  public String getBody() {
    return body;
  }

  @Override
  public boolean isSaved() {
    return saved;
  }

  @Override
  public boolean isStickied() {
    return stickied;
  }

  @Override
  @Json(name = "author")
  public String getAuthor() {
    return author;
  }

  @Override
  @Json(name = "author_flair_text")
  public String getAuthorFlairText() {
    return authorFlairText;
  }

  @Override
  @Json(name = "archived")
  public boolean isArchived() {
    return archived;
  }

  /**
   * Reads the JSON key can_gild into a property called gildable.
   */
  @Override
  @Json(name = "can_gild")
  public boolean isGildable() {
    return gildable;
  }

  @Override
  @Json(name = "created_utc")
  @UnixTime
  public Date getCreated() {
    return created;
  }

  @Override
  @Json(name = "contest_mode")
  public boolean isContestMode() {
    return contestMode;
  }

  @Override
  @Json(name = "distinguished")
  public DistinguishedStatus getDistinguished() {
    return distinguished;
  }

  @Override
  public boolean isRemoved() {
    return removed;
  }

  @Override
  public String getDomain() {
    return domain;
  }

  @Override
  @UnixTime
  public Date getEdited() {
    return edited;
  }

  /**
   * Bound to the key secure_media, not media; may be null.
   */
  @Override
  @Json(name = "secure_media")
  public EmbeddedMedia getEmbeddedMedia() {
    return embeddedMedia;
  }

  /**
   * The JSON key is "name", while the getter is called getFullName; the field is separate from id.
   */
  @Override
  @Json(name = "name")
  public String getFullName() {
    return fullName;
  }

  @Override
  @Json(name = "body_html")
  public String getBodyHtml() {
    return bodyHtml;
  }

  /**
   * The key gilded gives a short count, kept apart from the required gildings object.
   */
  @Override
  @Json(name = "gilded")
  public short getGilded() {
    return gilded;
  }

  @Override
  @Json(name = "gildings")
  public Gildings getGildings() {
    return gildings;
  }

  @Override
  public boolean isHidden() {
    return hidden;
  }

  /**
   * Maps hide_score; this concerns the score being hidden, not the post being hidden (see
   * isHidden).
   */
  @Override
  @Json(name = "hide_score")
  public boolean isScoreHidden() {
    return scoreHidden;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  @Json(name = "is_self")
  public boolean isSelfPost() {
    return selfPost;
  }

  @Override
  @Json(name = "link_flair_text")
  public String getLinkFlairText() {
    return linkFlairText;
  }

  @Override
  @Json(name = "link_flair_css_class")
  public String getLinkFlairCssClass() {
    return linkFlairCssClass;
  }

  @Override
  public boolean isLocked() {
    return locked;
  }

  /**
   * Maps over_18 into nsfw.
   */
  @Override
  @Json(name = "over_18")
  public boolean isNsfw() {
    return nsfw;
  }

  @Override
  public String getPermalink() {
    return permalink;
  }

  @Override
  @Json(name = "post_hint")
  public String getPostHint() {
    return postHint;
  }

  @Override
  public SubmissionPreview getPreview() {
    return preview;
  }

  @Override
  public boolean isQuarantine() {
    return quarantine;
  }

  /**
   * Maps num_reports and may return null.
   */
  @Override
  @Json(name = "num_reports")
  public Integer getReports() {
    return reports;
  }

  /**
   * selftext and selftext_html are two separate nullable fields; the HTML one is not derived from
   * the plain one here.
   */
  @Override
  @Json(name = "selftext")
  public String getSelfText() {
    return selfText;
  }

  @Override
  @Json(name = "selftext_html")
  public String getSelfTextHtml() {
    return selfTextHtml;
  }

  @Override
  public boolean isSpam() {
    return spam;
  }

  @Override
  public boolean isSpoiler() {
    return spoiler;
  }

  @Override
  public String getSubreddit() {
    return subreddit;
  }

  /**
   * Maps subreddit_id into subredditFullName.
   */
  @Override
  @Json(name = "subreddit_id")
  public String getSubredditFullName() {
    return subredditFullName;
  }

  /**
   * Nullable, so callers must handle a submission with no suggested sort.
   */
  @Override
  @Json(name = "suggested_sort")
  public CommentSort getSuggestedSort() {
    return suggestedSort;
  }

  @Override
  public String getThumbnail() {
    return thumbnail;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public boolean isVisited() {
    return visited;
  }

  /**
   * Maps the key likes into a non-null VoteDirection.
   */
  @Override
  @Json(name = "likes")
  public VoteDirection getVote() {
    return vote;
  }

  /**
   * Maps num_comments into the required boxed commentCount.
   */
  @Override
  @Json(name = "num_comments")
  public Integer getCommentCount() {
    return commentCount;
  }

  /**
   * Lists every field as name=value in declaration order, with removed moved next to visited as in
   * equals; null fields print as "null" and the Date fields use Date.toString.
   */
  @Override
  public String toString() {
    return "Submission{"
        + "score=" + score + ", "
        + "body=" + body + ", "
        + "saved=" + saved + ", "
        + "stickied=" + stickied + ", "
        + "author=" + author + ", "
        + "authorFlairText=" + authorFlairText + ", "
        + "archived=" + archived + ", "
        + "gildable=" + gildable + ", "
        + "created=" + created + ", "
        + "contestMode=" + contestMode + ", "
        + "distinguished=" + distinguished + ", "
        + "domain=" + domain + ", "
        + "edited=" + edited + ", "
        + "embeddedMedia=" + embeddedMedia + ", "
        + "fullName=" + fullName + ", "
        + "bodyHtml=" + bodyHtml + ", "
        + "gilded=" + gilded + ", "
        + "gildings=" + gildings + ", "
        + "hidden=" + hidden + ", "
        + "scoreHidden=" + scoreHidden + ", "
        + "id=" + id + ", "
        + "selfPost=" + selfPost + ", "
        + "linkFlairText=" + linkFlairText + ", "
        + "linkFlairCssClass=" + linkFlairCssClass + ", "
        + "locked=" + locked + ", "
        + "nsfw=" + nsfw + ", "
        + "permalink=" + permalink + ", "
        + "postHint=" + postHint + ", "
        + "preview=" + preview + ", "
        + "quarantine=" + quarantine + ", "
        + "reports=" + reports + ", "
        + "selfText=" + selfText + ", "
        + "selfTextHtml=" + selfTextHtml + ", "
        + "spam=" + spam + ", "
        + "spoiler=" + spoiler + ", "
        + "subreddit=" + subreddit + ", "
        + "subredditFullName=" + subredditFullName + ", "
        + "suggestedSort=" + suggestedSort + ", "
        + "thumbnail=" + thumbnail + ", "
        + "title=" + title + ", "
        + "url=" + url + ", "
        + "visited=" + visited + ", "
        + "removed=" + removed + ", "
        + "vote=" + vote + ", "
        + "commentCount=" + commentCount
        + "}";
  }

  /**
   * Value equality over all 45 fields, not identity.
   */
  @Override
  public boolean equals(Object o) {
    // Same reference short-cuts to true before any field is read.
    if (o == this) {
      return true;
    }
    // Uses instanceof on Submission instead of an exact class check and reads the other side
    // through its getters, so any Submission with equal values compares equal. A null argument
    // fails instanceof and falls through to false.
    if (o instanceof Submission) {
      Submission that = (Submission) o;
      // Nullable fields use the (a == null) ? (b == null) : a.equals(b) form, required fields call
      // equals directly because the constructor ruled out null, and primitives use ==. The &&
      // chain stops at the first field that differs.
      return (this.score == that.getScore())
           && ((this.body == null) ? (that.getBody() == null) : this.body.equals(that.getBody()))
           && (this.saved == that.isSaved())
           && (this.stickied == that.isStickied())
           && (this.author.equals(that.getAuthor()))
           && ((this.authorFlairText == null) ? (that.getAuthorFlairText() == null) : this.authorFlairText.equals(that.getAuthorFlairText()))
           && (this.archived == that.isArchived())
           && (this.gildable == that.isGildable())
           && (this.created.equals(that.getCreated()))
           && (this.contestMode == that.isContestMode())
           && (this.distinguished.equals(that.getDistinguished()))
           && (this.domain.equals(that.getDomain()))
           && ((this.edited == null) ? (that.getEdited() == null) : this.edited.equals(that.getEdited()))
           && ((this.embeddedMedia == null) ? (that.getEmbeddedMedia() == null) : this.embeddedMedia.equals(that.getEmbeddedMedia()))
           && (this.fullName.equals(that.getFullName()))
           && ((this.bodyHtml == null) ? (that.getBodyHtml() == null) : this.bodyHtml.equals(that.getBodyHtml()))
           && (this.gilded == that.getGilded())
           && (this.gildings.equals(that.getGildings()))
           && (this.hidden == that.isHidden())
           && (this.scoreHidden == that.isScoreHidden())
           && (this.id.equals(that.getId()))
           && (this.selfPost == that.isSelfPost())
           && ((this.linkFlairText == null) ? (that.getLinkFlairText() == null) : this.linkFlairText.equals(that.getLinkFlairText()))
           && ((this.linkFlairCssClass == null) ? (that.getLinkFlairCssClass() == null) : this.linkFlairCssClass.equals(that.getLinkFlairCssClass()))
           && (this.locked == that.isLocked())
           && (this.nsfw == that.isNsfw())
           && (this.permalink.equals(that.getPermalink()))
           && ((this.postHint == null) ? (that.getPostHint() == null) : this.postHint.equals(that.getPostHint()))
           && ((this.preview == null) ? (that.getPreview() == null) : this.preview.equals(that.getPreview()))
           && (this.quarantine == that.isQuarantine())
           && ((this.reports == null) ? (that.getReports() == null) : this.reports.equals(that.getReports()))
           && ((this.selfText == null) ? (that.getSelfText() == null) : this.selfText.equals(that.getSelfText()))
           && ((this.selfTextHtml == null) ? (that.getSelfTextHtml() == null) : this.selfTextHtml.equals(that.getSelfTextHtml()))
           && (this.spam == that.isSpam())
           && (this.spoiler == that.isSpoiler())
           && (this.subreddit.equals(that.getSubreddit()))
           && (this.subredditFullName.equals(that.getSubredditFullName()))
           && ((this.suggestedSort == null) ? (that.getSuggestedSort() == null) : this.suggestedSort.equals(that.getSuggestedSort()))
           && ((this.thumbnail == null) ? (that.getThumbnail() == null) : this.thumbnail.equals(that.getThumbnail()))
           && (this.title.equals(that.getTitle()))
           && (this.url.equals(that.getUrl()))
           && (this.visited == that.isVisited())
           && (this.removed == that.isRemoved())
           && (this.vote.equals(that.getVote()))
           && (this.commentCount.equals(that.getCommentCount()));
    }
    // Reached for null and for objects that are not a Submission.
    return false;
  }

  /**
   * Folds the fields in the same order equals checks them, so objects that are equal by equals get
   * the same hash.
   */
  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash. The
    // int arithmetic wraps silently on overflow.
    int h$ = 1;
    h$ *= 1000003;
    // With score = 5: 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    h$ ^= score;
    h$ *= 1000003;
    // A null body adds 0, matching the null-safe check in equals.
    h$ ^= (body == null) ? 0 : body.hashCode();
    h$ *= 1000003;
    // 1231 for true and 1237 for false, the same numbers Boolean.hashCode uses.
    h$ ^= saved ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= stickied ? 1231 : 1237;
    h$ *= 1000003;
    // No null guard is needed, since the constructor rejects a null author.
    h$ ^= author.hashCode();
    h$ *= 1000003;
    h$ ^= (authorFlairText == null) ? 0 : authorFlairText.hashCode();
    h$ *= 1000003;
    h$ ^= archived ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= gildable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= created.hashCode();
    h$ *= 1000003;
    h$ ^= contestMode ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= distinguished.hashCode();
    h$ *= 1000003;
    h$ ^= domain.hashCode();
    h$ *= 1000003;
    h$ ^= (edited == null) ? 0 : edited.hashCode();
    h$ *= 1000003;
    h$ ^= (embeddedMedia == null) ? 0 : embeddedMedia.hashCode();
    h$ *= 1000003;
    h$ ^= fullName.hashCode();
    h$ *= 1000003;
    h$ ^= (bodyHtml == null) ? 0 : bodyHtml.hashCode();
    h$ *= 1000003;
    // gilded is widened to int here, so a short of -1 XORs in all ones.
    h$ ^= gilded;
    h$ *= 1000003;
    h$ ^= gildings.hashCode();
    h$ *= 1000003;
    h$ ^= hidden ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= scoreHidden ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= selfPost ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (linkFlairText == null) ? 0 : linkFlairText.hashCode();
    h$ *= 1000003;
    h$ ^= (linkFlairCssClass == null) ? 0 : linkFlairCssClass.hashCode();
    h$ *= 1000003;
    h$ ^= locked ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= nsfw ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= permalink.hashCode();
    h$ *= 1000003;
    h$ ^= (postHint == null) ? 0 : postHint.hashCode();
    h$ *= 1000003;
    h$ ^= (preview == null) ? 0 : preview.hashCode();
    h$ *= 1000003;
    h$ ^= quarantine ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (reports == null) ? 0 : reports.hashCode();
    h$ *= 1000003;
    h$ ^= (selfText == null) ? 0 : selfText.hashCode();
    h$ *= 1000003;
    h$ ^= (selfTextHtml == null) ? 0 : selfTextHtml.hashCode();
    h$ *= 1000003;
    h$ ^= spam ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= spoiler ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= subreddit.hashCode();
    h$ *= 1000003;
    h$ ^= subredditFullName.hashCode();
    h$ *= 1000003;
    h$ ^= (suggestedSort == null) ? 0 : suggestedSort.hashCode();
    h$ *= 1000003;
    h$ ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= visited ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= removed ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= vote.hashCode();
    h$ *= 1000003;
    // commentCount is last, matching the end of the equals chain.
    h$ ^= commentCount.hashCode();
    // The value depends on field order, so reordering these steps changes every hash even though
    // equals is unaffected.
    return h$;
  }

}

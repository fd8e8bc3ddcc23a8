/*
 * Immutable wrapper around a required list of SubredditSearchResult entries. The constructor keeps
 * the given list without copying, and the getter returns that same list.
 */
package net.zenvora.jraw.models.internal;

import java.util.List;

import net.zenvora.jraw.models.SubredditSearchResult;

abstract class $AutoValue_SubredditSearchResultContainer extends SubredditSearchResultContainer {

  private final List<SubredditSearchResult> subreddits;

  public $AutoValue_SubredditSearchResultContainer(
      List<SubredditSearchResult> subreddits) {
    if (subreddits == null) {
      throw new NullPointerException("Null subreddits");
    }
    this.subreddits = subreddits;
  }

  @Override
  public List<SubredditSearchResult> getSubreddits() {
    return subreddits;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubredditSearchResultContainer) {
      SubredditSearchResultContainer that = (SubredditSearchResultContainer) o;
      // Two containers are equal when their lists hold equal results in the same order. An empty
      // list is valid and equals any other empty list.
      return (this.subreddits.equals(that.getSubreddits()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.subreddits.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SubredditSearchResultContainer{"
        + "subreddits=" + subreddits
        + "}";
  }

}

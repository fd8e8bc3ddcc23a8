/*
 * Holds a list of SubredditRule entries and a list of site rule strings as an immutable value.
 * Moshi's Json annotation binds the getters to the JSON keys "rules" and "site_rules". Because the
 * constructor rejects null for both lists, equals and hashCode use them without null checks.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.List;

abstract class $AutoValue_Ruleset extends Ruleset {
  private final List<SubredditRule> subredditRules;

  private final List<String> siteRules;

  public $AutoValue_Ruleset(
      List<SubredditRule> subredditRules,
      List<String> siteRules) {
    // Null is refused here, but an empty list is accepted.
    if (subredditRules == null) {
      throw new NullPointerException("Null subredditRules");
    }
    this.subredditRules = subredditRules;
    if (siteRules == null) {
      throw new NullPointerException("Null siteRules");
    }
    this.siteRules = siteRules;
  }

  @Json(name = "rules")
  @Override
  public List<SubredditRule> getSubredditRules() {
    return subredditRules;
  }

  @Json(name = "site_rules")
  @Override
  public List<String> getSiteRules() {
    return siteRules;
  }

  @Override
  public String toString() {
    return "Ruleset{"
        + "subredditRules=" + subredditRules + ", "
        + "siteRules=" + siteRules
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Ruleset) {
      Ruleset that = (Ruleset) o;
      return (this.subredditRules.equals(that.getSubredditRules()))
           && (this.siteRules.equals(that.getSiteRules()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, so the order of the
    // fields matters. With list hashes a and b, the result is ((1000003 ^ a) * 1000003) ^ b, and
    // any overflow wraps in int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= subredditRules.hashCode();
    h$ *= 1000003;
    h$ ^= siteRules.hashCode();
    return h$;
  }

}

/*
 * Holds a list of trophies in a final field, and the constructor rejects a null list. Equality,
 * hashing and the string form all come from that one list. Equality accepts any TrophyList and
 * compares against its getTrophies() result.
 */
package net.zenvora.jraw.models.internal;

import java.util.List;
import java.util.Objects;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.models.Trophy;

abstract class $AutoValue_TrophyList extends TrophyList {

  private final List<Trophy> trophies;

  public $AutoValue_TrophyList(
      List<Trophy> trophies) {
    Objects.requireNonNull(trophies, "Null trophies");
    this.trophies = trophies;
  }

  @Enveloped
  @Override
  public List<Trophy> getTrophies() {
    return trophies;
  }

  @Override
  public String toString() {
    return "TrophyList{"
        + "trophies=" + trophies
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrophyList) {
      TrophyList that = (TrophyList) o;
      return (this.trophies.equals(that.getTrophies()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // The hash is (1 * 1000003) ^ trophies.hashCode(); an empty list hashes to 1, giving 1000003 ^
    // 1 = 1000002.
    h$ *= 1000003;
    h$ ^= trophies.hashCode();
    return h$;
  }

}

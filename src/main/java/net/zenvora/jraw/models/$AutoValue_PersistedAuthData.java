/*
 * Holds an OAuthData value and a refresh token as an immutable pair, with equality, hashing and a
 * text form built from both fields. Either field may be null: equals treats two nulls as equal,
 * and hashCode mixes in 0 for a null field.
 */
package net.zenvora.jraw.models;

abstract class $AutoValue_PersistedAuthData extends PersistedAuthData {
  private final OAuthData latest;

  private final String refreshToken;

  public $AutoValue_PersistedAuthData(
      OAuthData latest,
      String refreshToken) {
    this.latest = latest;
    this.refreshToken = refreshToken;
  }

  @Override
  public OAuthData getLatest() {
    return latest;
  }

  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public String toString() {
    return "PersistedAuthData{"
        + "latest=" + latest + ", "
        + "refreshToken=" + refreshToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof check and the getter calls let any PersistedAuthData with matching values
    // compare equal, not only instances of this class.
    if (o instanceof PersistedAuthData) {
      PersistedAuthData that = (PersistedAuthData) o;
      return (this.latest == null ? that.getLatest() == null : this.latest.equals(that.getLatest()))
           && (this.refreshToken == null ? that.getRefreshToken() == null : this.refreshToken.equals(that.getRefreshToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (latest == null) ? 0 : latest.hashCode();
    h$ *= 1000003;
    h$ ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    return h$;
  }

}

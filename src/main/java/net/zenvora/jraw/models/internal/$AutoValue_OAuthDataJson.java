/*
 * Immutable token response: an access token, an expiresIn count, a scope string and an optional
 * refresh token, read from the JSON keys "access_token", "expires_in", "scope" and
 * "refresh_token". The constructor requires the access token and the scope list. It accepts any
 * long for expiresIn, including zero or negative values, and lets refreshToken be null. equals,
 * hashCode and toString cover all four values.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

abstract class $AutoValue_OAuthDataJson extends OAuthDataJson {

  private final String accessToken;

  private final long expiresIn;

  private final String scopeList;

  private final String refreshToken;

  public $AutoValue_OAuthDataJson(
      String accessToken,
      long expiresIn,
      String scopeList,
      String refreshToken) {
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    this.expiresIn = expiresIn;
    if (scopeList == null) {
      throw new NullPointerException("Null scopeList");
    }
    this.scopeList = scopeList;
    // No check here: a null refreshToken is stored as is and handled by the null-aware comparisons
    // in equals and hashCode.
    this.refreshToken = refreshToken;
  }

  @Override
  @Json(name = "access_token")
  public String getAccessToken() {
    return accessToken;
  }

  @Override
  @Json(name = "expires_in")
  public long getExpiresIn() {
    return expiresIn;
  }

  @Override
  @Json(name = "scope")
  public String getScopeList() {
    return scopeList;
  }

  @Override
  @Json(name = "refresh_token")
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OAuthDataJson) {
      OAuthDataJson that = (OAuthDataJson) o;
      return (this.accessToken.equals(that.getAccessToken()))
           && (this.expiresIn == that.getExpiresIn())
           && (this.scopeList.equals(that.getScopeList()))
           && ((this.refreshToken == null) ? (that.getRefreshToken() == null) : this.refreshToken.equals(that.getRefreshToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.accessToken.hashCode();
    h *= 1000003;
    // Folds the long into an int the way Long.hashCode does. The high half is XORed into the low
    // half, and the compound ^= keeps only the low 32 bits, so an expiresIn of 3600 contributes
    // 3600.
    h ^= (this.expiresIn >>> 32) ^ this.expiresIn;
    h *= 1000003;
    h ^= this.scopeList.hashCode();
    h *= 1000003;
    h ^= (refreshToken == null) ? 0 : this.refreshToken.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "OAuthDataJson{"
        + "accessToken=" + accessToken + ", "
        + "expiresIn=" + expiresIn + ", "
        + "scopeList=" + scopeList + ", "
        + "refreshToken=" + refreshToken
        + "}";
  }

}

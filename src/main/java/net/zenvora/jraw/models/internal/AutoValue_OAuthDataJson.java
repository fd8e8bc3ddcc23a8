/*
 * Moshi adapter for an OAuth token response. It reads "access_token", "expires_in", "scope" and
 * "refresh_token" into OAuthDataJson and writes them back under the same keys. The expiry is a
 * primitive long, so it starts at 0 and is unboxed from the Long the adapter returns. The refresh
 * token is the one optional member: its adapter is nullSafe, and the writer leaves the key out
 * when the value is null.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_OAuthDataJson extends $AutoValue_OAuthDataJson {

  public AutoValue_OAuthDataJson(
      String accessToken,
      long expiresIn,
      String scopeList,
      String refreshToken) {
    super(accessToken, expiresIn, scopeList, refreshToken);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<OAuthDataJson> {

    /**
     * "scope" feeds the scopeList property. Its index 2 in this array is what selects case 2
     * below.
     */
    private static final String[] NAMES = new String[] {"access_token", "expires_in", "scope", "refresh_token"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> accessTokenAdapter;
    private final JsonAdapter<Long> expiresInAdapter;
    private final JsonAdapter<String> scopeListAdapter;
    private final JsonAdapter<String> refreshTokenAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.accessTokenAdapter = adapter(moshi, String.class);
      // Asking for long.class yields the adapter Moshi has for long. The field is typed Long
      // because a JsonAdapter holds boxed values.
      this.expiresInAdapter = adapter(moshi, long.class);
      this.scopeListAdapter = adapter(moshi, String.class);
      this.refreshTokenAdapter = adapter(moshi, String.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }


    @Override
    public OAuthDataJson fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      String accessToken = null;
      // A response with no "expires_in" key leaves this at 0 instead of stopping the read.
      long expiresIn = 0L;
      String scopeList = null;
      String refreshToken = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            accessToken = accessTokenAdapter.fromJson(reader);
            break;

          case 1:
            expiresIn = expiresInAdapter.fromJson(reader);
            break;

          case 2:
            scopeList = scopeListAdapter.fromJson(reader);
            break;

          case 3:
            refreshToken = refreshTokenAdapter.fromJson(reader);
            break;

          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();

      return new AutoValue_OAuthDataJson(
          accessToken, expiresIn, scopeList, refreshToken);
    }

    @Override
    public void toJson(JsonWriter writer, OAuthDataJson oAuthDataJson) throws IOException {
      writer.beginObject();
      writer.name("access_token");
      accessTokenAdapter.toJson(writer, oAuthDataJson.getAccessToken());
      writer.name("expires_in");
      expiresInAdapter.toJson(writer, oAuthDataJson.getExpiresIn());
      writer.name("scope");
      scopeListAdapter.toJson(writer, oAuthDataJson.getScopeList());
      // Because the key is left out for a null token,
      // {"access_token":"a","expires_in":3600,"scope":"s"} round-trips with no "refresh_token"
      // entry.
      String refreshToken = oAuthDataJson.getRefreshToken();
      if (refreshToken != null) {
        writer.name("refresh_token");
        refreshTokenAdapter.toJson(writer, refreshToken);
      }
      writer.endObject();
    }
  }
}

/*
 * Moshi adapter for a response whose payload sits under a "json" key, mapped to
 * GenericJsonResponse.Inner. This field may be absent on both sides. The Inner adapter is wrapped
 * nullSafe for reading, and writing drops the key entirely when there is no Inner value.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_GenericJsonResponse extends $AutoValue_GenericJsonResponse {

  public AutoValue_GenericJsonResponse(
      GenericJsonResponse.Inner json) {
    super(json);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<GenericJsonResponse> {

    private static final String[] NAMES = new String[] {"json"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<GenericJsonResponse.Inner> jsonAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // nullSafe makes a JSON null read as null instead of reaching the Inner adapter, so
      // {"json":null} and {} both produce a null json.
      this.jsonAdapter = adapter(moshi, GenericJsonResponse.Inner.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }


    @Override
    public GenericJsonResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      GenericJsonResponse.Inner json = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            json = jsonAdapter.fromJson(reader);
            break;

          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();

      return new AutoValue_GenericJsonResponse(
          json);
    }

    @Override
    public void toJson(JsonWriter writer, GenericJsonResponse genericJsonResponse) throws IOException {
      writer.beginObject();
      GenericJsonResponse.Inner json = genericJsonResponse.getJson();
      // Because the name is skipped when json is null, a null value is written as the empty object
      // {} rather than {"json":null}.
      if (json != null) {
        writer.name("json");
        jsonAdapter.toJson(writer, json);
      }
      writer.endObject();
    }
  }
}

/*
 * Moshi adapter that maps the "body_md" string of a JSON object to the body property of
 * LabeledMultiDescription and back. The JSON key and the Java property differ, so the NAMES table
 * and the writer's name call must stay in step. Renaming one without the other would break round
 * trips.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_LabeledMultiDescription extends $AutoValue_LabeledMultiDescription {

  public AutoValue_LabeledMultiDescription(
      String body) {
    super(body);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LabeledMultiDescription> {

    /**
     * The order of NAMES is what ties keys to switch cases; index 0 here is the case 0 branch
     * below.
     */
    private static final String[] NAMES = new String[] {"body_md"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> bodyAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.bodyAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }


    @Override
    public LabeledMultiDescription fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      String body = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            body = bodyAdapter.fromJson(reader);
            break;

          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();

      return new AutoValue_LabeledMultiDescription(
          body);
    }

    @Override
    public void toJson(JsonWriter writer, LabeledMultiDescription labeledMultiDescription) throws IOException {
      writer.beginObject();
      // The value is written as "body_md", the same key read above, so the output parses back
      // through fromJson.
      writer.name("body_md");
      bodyAdapter.toJson(writer, labeledMultiDescription.getBody());
      writer.endObject();
    }
  }
}

/*
 * Moshi adapter that reads a JSON object with "url" and "created_by" keys into the two-string
 * EmojiData value and writes them back in that order. Reading looks up each key in a prebuilt
 * options table. Unmatched keys are consumed and their values skipped, and a key that never
 * appears leaves its field null when the constructor runs.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_EmojiData extends $AutoValue_EmojiData {

  public AutoValue_EmojiData(
      String url,
      String createdBy) {
    super(url, createdBy);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<EmojiData> {

    private static final String[] NAMES = new String[] {"url", "created_by"};
    /**
     * Options.of prepares the names once, so selectName can match keys by index (0 for url, 1 for
     * created_by) without building a String for each key.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> urlAdapter;
    private final JsonAdapter<String> createdByAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.urlAdapter = adapter(moshi, String.class);
      this.createdByAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }


    @Override
    public EmojiData fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      String url = null;
      String createdBy = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            url = urlAdapter.fromJson(reader);
            break;

          case 1:
            createdBy = createdByAdapter.fromJson(reader);
            break;

          // selectName returns -1 without consuming the name when nothing matches, so the name
          // must be read before its value can be skipped.
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();

      return new AutoValue_EmojiData(
          url, createdBy);
    }

    @Override
    public void toJson(JsonWriter writer, EmojiData data) throws IOException {
      writer.beginObject();
      writer.name("url");
      urlAdapter.toJson(writer, data.getUrl());
      writer.name("created_by");
      createdByAdapter.toJson(writer, data.getCreatedBy());
      writer.endObject();
    }
  }
}

/*
 * Moshi adapter for the name/value pairs of an upload lease. It reads a JSON object with "name"
 * and "value" keys into an EmojiS3UploadLeaseResponse.Field and writes the pair back. Both fields
 * use the String adapter that the Moshi instance returns, and a key that is absent leaves its
 * field null when the constructor is called.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_EmojiS3UploadLeaseResponse_Field extends $AutoValue_EmojiS3UploadLeaseResponse_Field {

  public AutoValue_EmojiS3UploadLeaseResponse_Field(
      String name,
      String value) {
    super(name, value);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<EmojiS3UploadLeaseResponse.Field> {

    private static final String[] NAMES = new String[] {"name", "value"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> valueAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.nameAdapter = adapter(moshi, String.class);
      this.valueAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }


    @Override
    public EmojiS3UploadLeaseResponse.Field fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      String name = null;
      String value = null;
      while (reader.hasNext()) {
        // For {"value":"b","name":"a","x":1} the loop matches index 1 and then 0, and the
        // unmatched x falls to default, which gives name "a" and value "b".
        switch (reader.selectName(OPTIONS)) {
          case 0:
            name = nameAdapter.fromJson(reader);
            break;

          case 1:
            value = valueAdapter.fromJson(reader);
            break;

          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      // This line is reached only after hasNext turns false, so every member, matched or skipped,
      // has already been consumed.
      reader.endObject();

      return new AutoValue_EmojiS3UploadLeaseResponse_Field(
          name, value);
    }

    @Override
    public void toJson(JsonWriter writer, EmojiS3UploadLeaseResponse.Field field) throws IOException {
      writer.beginObject();
      writer.name("name");
      nameAdapter.toJson(writer, field.getName());
      writer.name("value");
      valueAdapter.toJson(writer, field.getValue());
      writer.endObject();
    }
  }
}

/*
 * Moshi adapter for the upload lease body: a JSON object whose "action" is a string and whose
 * "fields" is an array of name/value Field objects. The list adapter is built from a parameterized
 * List<Field> type, so Moshi resolves both the collection and its elements. Each element goes
 * through whatever adapter that Moshi instance provides for Field.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

final class AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease extends $AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease {

  public AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease(
      String action,
      List<EmojiS3UploadLeaseResponse.Field> fields) {
    super(action, fields);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<EmojiS3UploadLeaseResponse.S3UploadLease> {

    private static final String[] NAMES = new String[] {"action", "fields"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> actionAdapter;
    private final JsonAdapter<List<EmojiS3UploadLeaseResponse.Field>> fieldsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.actionAdapter = adapter(moshi, String.class);
      // newParameterizedType keeps the element type at runtime. Asking for List.class alone would
      // lose Field, and the elements would not be read as Field objects.
      this.fieldsAdapter = adapter(moshi, Types.newParameterizedType(List.class, EmojiS3UploadLeaseResponse.Field.class));
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }


    @Override
    public EmojiS3UploadLeaseResponse.S3UploadLease fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      String action = null;
      List<EmojiS3UploadLeaseResponse.Field> fields = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            action = actionAdapter.fromJson(reader);
            break;

          case 1:
            // The whole array is decoded in one call. A missing "fields" key leaves the list null
            // rather than empty.
            fields = fieldsAdapter.fromJson(reader);
            break;

          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();

      return new AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease(
          action, fields);
    }

    @Override
    public void toJson(JsonWriter writer, EmojiS3UploadLeaseResponse.S3UploadLease s3UploadLease) throws IOException {
      writer.beginObject();
      writer.name("action");
      actionAdapter.toJson(writer, s3UploadLease.getAction());
      writer.name("fields");
      // The list is written under the same "fields" key it is read from, so the output parses back
      // through fromJson.
      fieldsAdapter.toJson(writer, s3UploadLease.getFields());
      writer.endObject();
    }
  }
}

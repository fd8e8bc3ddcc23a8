/*
 * Moshi adapter that turns a JSON object with "s3UploadLease" and "websocketUrl" into an
 * EmojiS3UploadLeaseResponse and back. The nested lease object goes to whatever adapter the Moshi
 * instance supplies for S3UploadLease, so its parsing happens there rather than here. Keys may
 * arrive in any order, a repeated key keeps its last value, and unknown keys are skipped.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_EmojiS3UploadLeaseResponse extends $AutoValue_EmojiS3UploadLeaseResponse {

  public AutoValue_EmojiS3UploadLeaseResponse(
      EmojiS3UploadLeaseResponse.S3UploadLease s3UploadLease,
      String websocketUrl) {
    super(s3UploadLease, websocketUrl);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<EmojiS3UploadLeaseResponse> {

    private static final String[] NAMES = new String[] {"s3UploadLease", "websocketUrl"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<EmojiS3UploadLeaseResponse.S3UploadLease> s3UploadLeaseAdapter;
    private final JsonAdapter<String> websocketUrlAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.s3UploadLeaseAdapter = adapter(moshi, EmojiS3UploadLeaseResponse.S3UploadLease.class);
      this.websocketUrlAdapter = adapter(moshi, String.class);
    }

    /**
     * The raw JsonAdapter return type lets one helper fill fields of different generic types
     * without a cast at each call site.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }


    @Override
    public EmojiS3UploadLeaseResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      EmojiS3UploadLeaseResponse.S3UploadLease s3UploadLease = null;
      String websocketUrl = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            s3UploadLease = s3UploadLeaseAdapter.fromJson(reader);
            break;

          case 1:
            websocketUrl = websocketUrlAdapter.fromJson(reader);
            break;

          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();

      return new AutoValue_EmojiS3UploadLeaseResponse(
          s3UploadLease, websocketUrl);
    }

    @Override
    public void toJson(JsonWriter writer, EmojiS3UploadLeaseResponse response) throws IOException {
      // Both keys are always written, in this fixed order, whatever order they were read in.
      writer.beginObject();
      writer.name("s3UploadLease");
      s3UploadLeaseAdapter.toJson(writer, response.getS3UploadLease());
      writer.name("websocketUrl");
      websocketUrlAdapter.toJson(writer, response.getWebsocketUrl());
      writer.endObject();
    }
  }
}

/*
 * Converts a SubmissionPreview to and from a JSON object that has an images list and an enabled
 * flag. It uses a nested Moshi adapter that accepts keys in any order, skips unknown keys and
 * writes both keys every time.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

final class AutoValue_SubmissionPreview extends $AutoValue_SubmissionPreview {
    public AutoValue_SubmissionPreview(List<SubmissionPreview.ImageSet> images, boolean enabled) {
        super(images, enabled);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<SubmissionPreview> {
        private final JsonAdapter<List<SubmissionPreview.ImageSet>> imagesAdapter;
        private final JsonAdapter<Boolean> enabledAdapter;

        private static final String[] NAMES = {"images", "enabled"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public MoshiJsonAdapter(Moshi moshi) {
            // The list type is built with Types so that Moshi returns an adapter for ImageSet
            // elements rather than for a raw list.
            this.imagesAdapter = adapter(moshi, Types.newParameterizedType(List.class, SubmissionPreview.ImageSet.class));
            this.enabledAdapter = adapter(moshi, Boolean.TYPE);
        }

        @Override
        public SubmissionPreview fromJson(JsonReader reader) throws IOException {
            reader.beginObject();

            List<SubmissionPreview.ImageSet> images = null;
            boolean enabled = false;

            while (reader.hasNext()) {
                // A key's position in NAMES is its case number. A missing images key leaves the
                // list null, and a missing enabled key leaves the flag false.
                int propIdx = reader.selectName(OPTIONS);
                switch (propIdx) {
                    case 0:
                        images = imagesAdapter.fromJson(reader);
                        break;
                    case 1:
                        enabled = enabledAdapter.fromJson(reader);
                        break;
                    default:
                        // The unknown name is read off first, then its value is discarded, even if
                        // it is nested.
                        reader.nextName();
                        reader.skipValue();
                        break;
                }
            }

            reader.endObject();
            return new AutoValue_SubmissionPreview(
                    images, enabled);
        }

        @Override
        public void toJson(JsonWriter writer, SubmissionPreview object) throws IOException {
            // Both keys are always written, and images is written even when the getter returns
            // null.
            writer.beginObject();
            writer.name(NAMES[0]);
            imagesAdapter.toJson(writer, object.getImages());
            writer.name(NAMES[1]);
            enabledAdapter.toJson(writer, object.isEnabled());
            writer.endObject();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}

/*
 * Moshi adapter for a wrapper around a single "current" flair object. Reading passes the value of
 * the "current" key through the CurrentFlair adapter and ignores every other key. Writing emits an
 * object that holds only that key.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

import net.zenvora.jraw.models.CurrentFlair;

final class AutoValue_FlairSelector extends $AutoValue_FlairSelector {

  public AutoValue_FlairSelector(
      CurrentFlair current) {
    super(current);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<FlairSelector> {

    private static final String[] NAMES = new String[] {"current"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<CurrentFlair> currentAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.currentAdapter = adapter(moshi, CurrentFlair.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }


    @Override
    public FlairSelector fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      CurrentFlair current = null;
      while (reader.hasNext()) {
        // With one name in OPTIONS, selectName yields 0 for "current" and -1 for anything else, so
        // every other key takes the default branch.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            current = currentAdapter.fromJson(reader);
            break;

          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();

      return new AutoValue_FlairSelector(
          current);
    }

    @Override
    public void toJson(JsonWriter writer, FlairSelector flairSelector) throws IOException {
      writer.beginObject();
      writer.name("current");
      // There is no null check, so "current" is written even when getCurrent() returns null; how
      // the value then appears depends on the CurrentFlair adapter.
      currentAdapter.toJson(writer, flairSelector.getCurrent());
      writer.endObject();
    }
  }
}

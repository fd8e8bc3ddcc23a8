/*
 * Generic Moshi adapter for a paged listing object, where "after" becomes the next-page name and
 * "children" becomes a List<T>. The class does not know the element type at compile time. So the
 * constructor takes the type arguments Moshi resolved for NonEnvelopedListing<T> and builds a List
 * adapter from the first one. Reading and writing otherwise follow the fixed two-key pattern, and
 * unknown keys are skipped.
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

final class AutoValue_NonEnvelopedListing<T> extends $AutoValue_NonEnvelopedListing<T> {

  public AutoValue_NonEnvelopedListing(
      String nextName,
      List<T> children) {
    super(nextName, children);
  }

  public static final class MoshiJsonAdapter<T> extends JsonAdapter<NonEnvelopedListing<T>> {

    private static final String[] NAMES = new String[] {"after", "children"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> nextNameAdapter;
    private final JsonAdapter<List<T>> childrenAdapter;

    @SuppressWarnings("unchecked")
    public MoshiJsonAdapter(Moshi moshi, Type[] types) {
      this.nextNameAdapter = adapter(moshi, String.class);
      this.childrenAdapter = adapter(moshi, Types.newParameterizedType(List.class, types[0]));
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }


    @Override
    public NonEnvelopedListing<T> fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      String nextName = null;
      List<T> children = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            // If "after" is missing, nextName stays null; if it repeats, the last value wins.
            nextName = nextNameAdapter.fromJson(reader);
            break;

          case 1:
            // The elements are whatever the adapter for types[0] produced, so T only holds if the
            // caller passed the matching type.
            children = childrenAdapter.fromJson(reader);
            break;

          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();

      return new AutoValue_NonEnvelopedListing<T>(
          nextName, children);
    }

    @Override
    public void toJson(JsonWriter writer, NonEnvelopedListing<T> nonEnvelopedListing) throws IOException {
      writer.beginObject();
      // "after" is written whatever its value, so a listing with no next name still carries the
      // key in its output.
      writer.name("after");
      nextNameAdapter.toJson(writer, nonEnvelopedListing.getNextName());
      writer.name("children");
      childrenAdapter.toJson(writer, nonEnvelopedListing.getChildren());
      writer.endObject();
    }
  }
}

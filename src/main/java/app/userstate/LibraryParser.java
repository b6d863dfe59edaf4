/*
 * Reads a likes response object, parsing its library field with TracksParser and skipping all
 * other fields.
 */
package app.userstate;

import app.json.JsonResponseAdapter;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import kotlin.jvm.internal.Intrinsics;
import response.LikesResponse;

import java.io.IOException;

public final class LibraryParser extends JsonResponseAdapter {
    @Override
    public Object readResult(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // When beginObject returns false nothing more is read, and the result is null instead of
        // an empty response.
        if (!reader.beginObject()) {
            return null;
        }
        LikesResponse likesResponse = new LikesResponse();
        // If library is missing, the response keeps its default library value.
        while (reader.hasNext()) {
            String field = reader.nextName();
            if (Intrinsics.areEqual(field, "library")) {
                likesResponse.library = new TracksParser().read(reader);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return likesResponse;
    }
}

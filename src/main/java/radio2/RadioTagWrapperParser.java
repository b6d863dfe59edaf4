/*
 * Reads a response object and returns the StationIdDto that RadioTagParser parses from its id
 * field, ignoring every other field.
 */
package radio2;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import java.io.IOException;
import app.json.JsonResponseAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.dto2.StationIdDto;

public final class RadioTagWrapperParser extends JsonResponseAdapter {
    public final RadioTagParser tagParser = new RadioTagParser();

    @Override // app.json.JsonResponseAdapter
    public Object readResult(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The result stays null when the object has no id field; if id appears more than once, the
        // last one wins.
        StationIdDto stationIdDto = null;
        if (!reader.beginObject()) {
            return null;
        }
        while (reader.hasNext()) {
            if (Intrinsics.areEqual(reader.nextName(), "id")) {
                stationIdDto = this.tagParser.read(reader);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return stationIdDto;
    }
}

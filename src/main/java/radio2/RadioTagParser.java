/*
 * Reads a station id object into a StationIdDto holding its type and tag strings, skips other
 * fields and consumes the closing brace. RadioStationParser and RadioTagWrapperParser in this
 * package call it for an id field.
 */
package radio2;

import com.yandex.music.shared.jsonparsing.TypeAdapter;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import app.dto2.StationIdDto;

public final class RadioTagParser extends TypeAdapter<StationIdDto> {
    @Override // com.yandex.music.shared.jsonparsing.TypeAdapter
    public StationIdDto read(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // When beginObject() reports false, null is returned and no id is built.
        if (!reader.beginObject()) {
            return null;
        }
        // A field that appears twice keeps its last value.
        StationIdDto stationIdDto = new StationIdDto(null, null, 3);
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            if (Intrinsics.areEqual(nextName, "type")) {
                stationIdDto.type = reader.nextString();
            } else if (Intrinsics.areEqual(nextName, "tag")) {
                stationIdDto.tag = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return stationIdDto;
    }
}

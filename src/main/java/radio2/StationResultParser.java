/*
 * Reads a dashboard item object into a DashboardItemDto whose station field comes from a
 * RadioStationParser; other fields are skipped. DashboardParser and StationsWrapperParser call it
 * for each element of a station list.
 */
package radio2;

import com.yandex.music.shared.jsonparsing.TypeAdapter;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import app.dto2.DashboardItemDto;

public final class StationResultParser extends TypeAdapter<DashboardItemDto> {
    public final RadioStationParser stationParser = new RadioStationParser();

    @Override // com.yandex.music.shared.jsonparsing.TypeAdapter
    public DashboardItemDto read(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // When beginObject() reports false, no object is read and null is returned.
        if (!reader.beginObject()) {
            return null;
        }
        // When the object has no station field, the item is still returned, with station as the
        // constructor set it.
        DashboardItemDto dashboardItemDto = new DashboardItemDto(null, 1);
        while (reader.hasNext()) {
            if (Intrinsics.areEqual(reader.nextName(), "station")) {
                dashboardItemDto.station = this.stationParser.read(reader);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return dashboardItemDto;
    }
}

/*
 * Parses a dashboard JSON object into a DashboardDto, reading the dashboardId string and a
 * stations list. The shared StationResultParser parses each list entry and in turn uses
 * RadioStationParser. Unknown fields are skipped, which keeps the reader aligned on the next name.
 */
package radio2;

import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import java.io.IOException;
import app.json.JsonResponseAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.dto2.DashboardDto;

public final class DashboardParser extends JsonResponseAdapter {
    public final StationResultParser stationsParser = new StationResultParser();

    @Override // app.json.JsonResponseAdapter
    public Object readResult(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // When beginObject() reports false, null is returned and no dashboard object is built.
        if (!reader.beginObject()) {
            return null;
        }
        // Fields absent from the JSON keep whatever the constructor set, and a repeated field
        // keeps its last value.
        DashboardDto dashboardDto = new DashboardDto(null, null, 3);
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            if (Intrinsics.areEqual(nextName, "dashboardId")) {
                dashboardDto.dashboardId = reader.nextString();
            } else if (Intrinsics.areEqual(nextName, "stations")) {
                // Each station entry goes through ListAdapter2 with the shared station result parser.
                dashboardDto.stations = new ListAdapter2<>(this.stationsParser, null).read(reader);
            } else {
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, so a caller reading an enclosing structure
        // continues right after this object.
        reader.endObject();
        return dashboardDto;
    }
}

package radio2;

import com.yandex.music.shared.jsonparsing.e_2;
import com.yandex.music.shared.jsonparsing.f_2;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import app.dto2.DashboardItemDto;

/**
 * Reads one dashboard item object, keeping only its "station" field.
 */
public final class StationResultParser extends e_2<DashboardItemDto> {
    public final RadioStationParser stationParser = new RadioStationParser();

    @Override // com.yandex.music.shared.jsonparsing.e_2
    public DashboardItemDto a(f_2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // When i() reports false, no object is read and null is returned.
        if (!reader.i()) {
            return null;
        }
        DashboardItemDto dashboardItemDto = new DashboardItemDto(null, 1);
        while (reader.hasNext()) {
            if (Intrinsics.areEqual(reader.nextName(), "station")) {
                // If "station" appears more than once, the last value wins.
                dashboardItemDto.station = this.stationParser.a(reader);
            } else {
                // Unknown fields are skipped so the reader stays on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return dashboardItemDto;
    }
}

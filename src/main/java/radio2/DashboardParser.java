package radio2;

import com.yandex.music.shared.jsonparsing.c_2;
import com.yandex.music.shared.jsonparsing.f_2;
import java.io.IOException;
import app.json.JsonResponseAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.dto2.DashboardDto;

/**
 * Reads a dashboard with its id and its stations; all other fields are skipped.
 */
public final class DashboardParser extends JsonResponseAdapter {
    public final StationResultParser stationsParser = new StationResultParser();

    @Override // app.json.JsonResponseAdapter
    public Object readResult(f_2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // When i() reports false, null is returned and no dashboard object is built.
        if (!reader.i()) {
            return null;
        }
        DashboardDto dashboardDto = new DashboardDto(null, null, 3);
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            if (Intrinsics.areEqual(nextName, "dashboardId")) {
                dashboardDto.dashboardId = reader.nextString();
            } else if (Intrinsics.areEqual(nextName, "stations")) {
                // Each station entry goes through c_2 with the shared station result parser.
                dashboardDto.stations = new c_2<>(this.stationsParser, null).a(reader);
            } else {
                reader.skipValue();
            }
        }
        // Closing the object is needed so the caller's reader continues after this dashboard.
        reader.endObject();
        return dashboardDto;
    }
}

package radio2;

import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import java.io.IOException;
import app.json.JsonResponseAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Response adapter whose result comes from ListAdapter2 built around a station result parser.
 */
public final class StationsWrapperParser extends JsonResponseAdapter {
    public final StationResultParser stationResultParser = new StationResultParser();

    @Override // app.json.JsonResponseAdapter
    public Object readResult(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A new ListAdapter2 is made on each call, while the station result parser is shared across calls.
        return new ListAdapter2<>(this.stationResultParser, null).read(reader);
    }
}

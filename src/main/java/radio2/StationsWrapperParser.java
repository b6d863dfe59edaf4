package radio2;

import com.yandex.music.shared.jsonparsing.c_2;
import com.yandex.music.shared.jsonparsing.f_2;
import java.io.IOException;
import app.json.JsonResponseAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Response adapter whose result comes from c_2 built around a station result parser.
 */
public final class StationsWrapperParser extends JsonResponseAdapter {
    public final StationResultParser stationResultParser = new StationResultParser();

    @Override // app.json.JsonResponseAdapter
    public Object readResult(f_2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A new c_2 is made on each call, while the station result parser is shared across calls.
        return new c_2<>(this.stationResultParser, null).a(reader);
    }
}

package radio2;

import com.yandex.music.shared.jsonparsing.c_2;
import com.yandex.music.shared.jsonparsing.f_2;
import java.io.IOException;
import app.json.JsonResponseAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.dto2.SessionTracksResponseDto;

/**
 * Reads a batch of session tracks, with pumpkin and unknownSession flags.
 */
public final class RadioUnknownSessionParser extends JsonResponseAdapter {
    public final RadioTrackEventParser sequenceParser;

    /**
     * The flag is passed on to the track event parser, which gives it to its track parser.
     */
    public RadioUnknownSessionParser(boolean withoutFlagDenormalization) {
        this.sequenceParser = new RadioTrackEventParser(withoutFlagDenormalization);
    }

    @Override // app.json.JsonResponseAdapter
    public Object readResult(f_2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // When i() reports false, null is returned and no response object is built.
        if (!reader.i()) {
            return null;
        }
        SessionTracksResponseDto sessionTracksResponseDto = new SessionTracksResponseDto(null, null, null, null, 15);
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // Every branch reads or skips exactly one value, so the loop stays on field names.
            switch (nextName) {
                case "batchId":
                    sessionTracksResponseDto.batchId = reader.nextString();
                    break;
                case "pumpkin":
                    sessionTracksResponseDto.pumpkin = reader.m();
                    break;
                case "sequence":
                    sessionTracksResponseDto.sequence = new c_2<>(this.sequenceParser, null).a(reader);
                    break;
                case "unknownSession":
                    // If the field is absent, unknownSession keeps the default set by the
                    // constructor.
                    sessionTracksResponseDto.unknownSession = reader.m();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return sessionTracksResponseDto;
    }
}

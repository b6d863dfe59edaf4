/*
 * Parses a response object into a SessionTracksResponseDto with batchId, the pumpkin and
 * unknownSession booleans, and a sequence list whose items a RadioTrackEventParser reads. Items
 * are handled as in RadioSequenceParser, with unknownSession in place of radioSessionId.
 */
package radio2;

import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import java.io.IOException;
import app.json.JsonResponseAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.dto2.SessionTracksResponseDto;

public final class RadioUnknownSessionParser extends JsonResponseAdapter {
    public final RadioTrackEventParser sequenceParser;

    /**
     * The flag goes to the item parser built here, and every readResult call on this instance
     * reuses that parser.
     */
    public RadioUnknownSessionParser(boolean withoutFlagDenormalization) {
        this.sequenceParser = new RadioTrackEventParser(withoutFlagDenormalization);
    }

    @Override // app.json.JsonResponseAdapter
    public Object readResult(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // When beginObject() reports false, null is returned and no response object is built.
        if (!reader.beginObject()) {
            return null;
        }
        SessionTracksResponseDto sessionTracksResponseDto = new SessionTracksResponseDto(null, null, null, null, 15);
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "batchId":
                    sessionTracksResponseDto.batchId = reader.nextString();
                    break;
                case "pumpkin":
                    sessionTracksResponseDto.pumpkin = reader.nextBoolean();
                    break;
                case "sequence":
                    // A fresh ListAdapter2 wraps the same item parser each time, and a repeated
                    // sequence field replaces the earlier list.
                    sessionTracksResponseDto.sequence = new ListAdapter2<>(this.sequenceParser, null).read(reader);
                    break;
                case "unknownSession":
                    // nextBoolean reads unknownSession and pumpkin, so these fields must be JSON
                    // booleans, not strings.
                    sessionTracksResponseDto.unknownSession = reader.nextBoolean();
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

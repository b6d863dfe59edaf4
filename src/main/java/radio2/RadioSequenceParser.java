/*
 * Parses a response object into a SessionStartResponseDto: the radioSessionId and batchId strings,
 * the pumpkin boolean, and a sequence list whose items go through a RadioTrackEventParser. The
 * withoutFlagDenormalization flag is passed once at construction down to that item parser's
 * TrackParser. Every sequence read by one instance therefore uses the same setting.
 */
package radio2;

import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import java.io.IOException;
import app.json.JsonResponseAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.dto2.SessionStartResponseDto;

public final class RadioSequenceParser extends JsonResponseAdapter {
    public final RadioTrackEventParser sequenceParser;

    /**
     * The item parser is built once here and reused for every readResult call and every list.
     */
    public RadioSequenceParser(boolean withoutFlagDenormalization) {
        this.sequenceParser = new RadioTrackEventParser(withoutFlagDenormalization);
    }

    @Override // app.json.JsonResponseAdapter
    public Object readResult(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // When beginObject() reports false, null is returned and the reader is left as it is.
        if (!reader.beginObject()) {
            return null;
        }
        SessionStartResponseDto sessionStartResponseDto = new SessionStartResponseDto(null, null, null, null, 15);
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "radioSessionId":
                    sessionStartResponseDto.radioSessionId = reader.nextString();
                    break;
                case "pumpkin":
                    sessionStartResponseDto.pumpkin = reader.nextBoolean();
                    break;
                case "sequence":
                    // A new ListAdapter2 is made for each "sequence" field; a repeated field overwrites the
                    // earlier one.
                    sessionStartResponseDto.sequence = new ListAdapter2<>(this.sequenceParser, null).read(reader);
                    break;
                case "batchId":
                    sessionStartResponseDto.batchId = reader.nextString();
                    break;
                default:
                    // An unknown name is skipped together with its value, so nested objects or
                    // arrays under it are not misread as fields.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return sessionStartResponseDto;
    }
}

package radio2;

import com.yandex.music.shared.jsonparsing.e_2;
import com.yandex.music.shared.jsonparsing.f_2;
import com.yandex.music.shared.radio.data.network.common.parsers.a_2;
import com.yandex.music.shared.radio.data.network.common.parsers.g_2;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import app.dto2.SequenceItemDto;

/**
 * Reads one sequence item: liked flag, track parameters, type and track.
 */
public final class RadioTrackEventParser extends e_2<SequenceItemDto> {
    public final g_2 trackParser;
    public final a_2 trackParametersParser;

    /**
     * The flag is only passed on to the track parser; this class never reads it.
     */
    public RadioTrackEventParser(boolean withoutFlagDenormalization) {
        this.trackParser = new g_2(withoutFlagDenormalization);
        this.trackParametersParser = new a_2(1);
    }

    @Override // com.yandex.music.shared.jsonparsing.e_2
    public SequenceItemDto a(f_2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (!reader.i()) {
            return null;
        }
        SequenceItemDto sequenceItemDto = new SequenceItemDto(null, null, null, null, 15);
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "liked":
                    // Each known case must read its value, because continue jumps past the
                    // skipValue below.
                    sequenceItemDto.liked = reader.m();
                    continue;
                case "trackParameters":
                    sequenceItemDto.trackParameters = this.trackParametersParser.d(reader);
                    continue;
                case "type":
                    sequenceItemDto.type = reader.nextString();
                    continue;
                case "track":
                    sequenceItemDto.track = this.trackParser.a(reader);
                    continue;
            }
            // Only names that match no case get here, and their value is skipped.
            reader.skipValue();
        }
        // Missing fields keep the defaults set by the constructor.
        reader.endObject();
        return sequenceItemDto;
    }
}

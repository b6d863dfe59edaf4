/*
 * Parses one sequence item object into a SequenceItemDto: the liked flag, the type string, track
 * through a TrackParser, and trackParameters through AlbumsAndFeaturesParser.readAudioFeatures.
 * RadioSequenceParser and RadioUnknownSessionParser wrap it in ListAdapter2 to read their sequence
 * arrays.
 */
package radio2;

import com.yandex.music.shared.jsonparsing.TypeAdapter;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.radio.data.network.common.parsers.AlbumsAndFeaturesParser;
import com.yandex.music.shared.radio.data.network.common.parsers.TrackParser;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import app.dto2.SequenceItemDto;

public final class RadioTrackEventParser extends TypeAdapter<SequenceItemDto> {
    public final TrackParser trackParser;
    public final AlbumsAndFeaturesParser trackParametersParser;

    /**
     * withoutFlagDenormalization only configures the TrackParser; both sub-parsers are built once
     * and reused for every item.
     */
    public RadioTrackEventParser(boolean withoutFlagDenormalization) {
        this.trackParser = new TrackParser(withoutFlagDenormalization);
        this.trackParametersParser = new AlbumsAndFeaturesParser(1);
    }

    @Override // com.yandex.music.shared.jsonparsing.TypeAdapter
    public SequenceItemDto read(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (!reader.beginObject()) {
            return null;
        }
        // Fields absent from the object keep the constructor's values, and a repeated name keeps
        // its last value.
        SequenceItemDto sequenceItemDto = new SequenceItemDto(null, null, null, null, 15);
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "liked":
                    sequenceItemDto.liked = reader.nextBoolean();
                    // continue bypasses the skipValue call after the switch, so only unmatched
                    // names reach it.
                    continue;
                case "trackParameters":
                    sequenceItemDto.trackParameters = this.trackParametersParser.readAudioFeatures(reader);
                    continue;
                case "type":
                    sequenceItemDto.type = reader.nextString();
                    continue;
                case "track":
                    sequenceItemDto.track = this.trackParser.read(reader);
                    continue;
            }
            reader.skipValue();
        }
        reader.endObject();
        return sequenceItemDto;
    }
}

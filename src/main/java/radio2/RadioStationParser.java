/*
 * Parses a station JSON object into a StationDto: idForFrom and name as strings, id through a
 * RadioTagParser into a StationIdDto, and icon through readIcon into a StationIconDto. Names are
 * dispatched by String.hashCode first and then confirmed by equals. Any name that does not match
 * exactly, including an unknown one, is skipped. A false beginObject() yields null for the station
 * or the icon.
 */
package radio2;

import com.yandex.music.shared.jsonparsing.TypeAdapter;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import app.dto2.StationDto;
import app.dto2.StationIconDto;

public final class RadioStationParser extends TypeAdapter<StationDto> {
    /**
     * One RadioTagParser is kept per instance and reused for every station id read.
     */
    public final RadioTagParser idParser = new RadioTagParser();

    @Override // com.yandex.music.shared.jsonparsing.TypeAdapter
    public StationDto read(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (!reader.beginObject()) {
            return null;
        }
        StationDto stationDto = new StationDto(null, null, null, null, 15);
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // A hash match alone is not enough, because two names can share a hash. Each case
            // therefore checks equals and falls back to skipValue, which leaves the reader on the
            // next name.
            switch (nextName.hashCode()) {
                case -1630719368:
                    if (nextName.equals("idForFrom")) {
                        stationDto.idForFrom = reader.nextString();
                        break;
                    } else {
                        reader.skipValue();
                        break;
                    }
                case 3355:
                    if (nextName.equals("id")) {
                        // The id field is a nested object, not a string, so it goes to the tag
                        // parser, which consumes it up to and including its closing brace.
                        stationDto.stationId = this.idParser.read(reader);
                        break;
                    } else {
                        reader.skipValue();
                        break;
                    }
                case 3226745:
                    if (nextName.equals("icon")) {
                        stationDto.icon = readIcon(reader);
                        break;
                    } else {
                        reader.skipValue();
                        break;
                    }
                case 3373707:
                    if (nextName.equals("name")) {
                        stationDto.name = reader.nextString();
                        break;
                    } else {
                        reader.skipValue();
                        break;
                    }
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return stationDto;
    }

    /**
     * Reads the nested icon object; returns null when beginObject() reports false.
     */
    private StationIconDto readIcon(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (!reader.beginObject()) {
            return null;
        }
        // Fields missing from the icon object stay as the constructor left them.
        StationIconDto stationIconDto = new StationIconDto(null, null, 3);
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            if (Intrinsics.areEqual(nextName, "backgroundColor")) {
                stationIconDto.backgroundColor = reader.nextString();
            } else if (Intrinsics.areEqual(nextName, "imageUrl")) {
                stationIconDto.imageUrl = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return stationIconDto;
    }
}

/*
 * Reads one JSON object into a QueueDto. The track array goes to a ListAdapter2 built around
 * QueueTrackParser, the context object goes to QueueContextDtoParser, and the modified string
 * becomes a Date through DateParser. The key currentIndex fills currentTrackIndex, and keys the
 * parser does not know are skipped.
 */
package app.queue3;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import dates.DateParser;
import tracks.QueueTrackParser;

import java.io.IOException;
import java.util.Date;
import java.util.List;

public final class QueueDtoParser extends TypeAdapter<QueueDto> {
    public final DateParser valueHelper = new DateParser();

    @Override
    public QueueDto read(JsonReader2 reader) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        // beginObject is checked before the DTO is built, so nothing is allocated when read
        // returns null.
        if (!reader.beginObject()) {
            return null;
        }
        QueueDto queueDto = new QueueDto((String) null, (Date) null, (QueueContextDto) null, (String) null, (List) null, (Integer) null, 63);
        while (reader.hasNext()) {
            // A String switch matches by hash and then by equals. Every matched case continues the
            // loop, so only the default case reaches skipValue.
            switch (reader.nextName()) {
                case "tracks":
                    // A new list adapter and track parser are created each time a tracks key
                    // appears; a repeated key replaces the earlier list.
                    queueDto.tracks = new ListAdapter2<>(new QueueTrackParser(1), null).read(reader);
                    continue;
                case "modified": {
                    String nextString = reader.nextString();
                    queueDto.modified = nextString == null ? null : this.valueHelper.parse(nextString);
                    continue;
                }
                case "id":
                    queueDto.id = reader.nextString();
                    continue;
                case "from":
                    queueDto.from = reader.nextString();
                    continue;
                case "context":
                    queueDto.context = new QueueContextDtoParser().read(reader);
                    continue;
                // The JSON name is currentIndex, while the field is currentTrackIndex.
                case "currentIndex":
                    queueDto.currentTrackIndex = reader.nextInt();
                    continue;
                default:
                    break;
            }
            reader.skipValue();
        }
        reader.endObject();
        return queueDto;
    }
}

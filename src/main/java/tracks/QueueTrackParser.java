package tracks;

import app.queue3.QueueTrackDto;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import java.io.IOException;

/**
 * Reads one track of a queue, the object that QueueTrackJsonWriter writes. kind is the parser's
 * kind as its callers number them; the queue track is the only one they ask for.
 */
public final class QueueTrackParser extends TypeAdapter<QueueTrackDto> {
    public final int kind;

    public QueueTrackParser(int kind) {
        this.kind = kind;
    }

    @Override
    public QueueTrackDto read(JsonReader2 reader) throws IOException {
        if (!reader.beginObject()) {
            return null;
        }
        QueueTrackDto track = new QueueTrackDto();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "trackId":
                    track.trackId = reader.nextString();
                    continue;
                case "albumId":
                    track.albumId = reader.nextString();
                    continue;
                case "from":
                    track.from = reader.nextString();
                    continue;
                case "positionSec":
                    track.positionSec = reader.nextDouble();
                    continue;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return track;
    }
}

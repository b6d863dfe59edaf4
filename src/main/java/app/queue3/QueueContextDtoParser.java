/*
 * Reads one JSON object into a QueueContextDto, storing the type, id and description strings and
 * skipping every other key. QueueDtoParser and QueuePreviewParser call it for their context field.
 */
package app.queue3;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import java.io.IOException;

public final class QueueContextDtoParser extends TypeAdapter<QueueContextDto> {
    @Override
    public QueueContextDto read(JsonReader2 reader) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        // Starts with all three fields null, so keys missing from the JSON stay null.
        QueueContextDto queueContextDto = new QueueContextDto((String) null, (String) null, (String) null, 7);
        // Returns null rather than an empty DTO when beginObject reports no object.
        if (!reader.beginObject()) {
            return null;
        }
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // Branches on the key's hash first and then confirms with equals, so a different key
            // whose hash collides still falls through to skipValue.
            int hashCode = nextName.hashCode();
            if (hashCode != -1724546052) {
                if (hashCode != 3355) {
                    if (hashCode == 3575610 && nextName.equals("type")) {
                        queueContextDto.type = reader.nextString();
                        continue;
                    }
                } else if (nextName.equals("id")) {
                    queueContextDto.id = reader.nextString();
                    continue;
                }
            } else if (nextName.equals("description")) {
                queueContextDto.description = reader.nextString();
                continue;
            }
            // Every unmatched key reaches this line; skipping its value keeps the reader on the
            // next name, and a repeated known key simply overwrites the earlier value.
            reader.skipValue();
        }
        reader.endObject();
        return queueContextDto;
    }
}

/*
 * Reads one JSON object into an UpdateQueueDto, taking status as a string and mostRecentQueue as a
 * boolean, and skipping every other key.
 */
package app.queue3;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import java.io.IOException;

public final class UpdateQueueDtoParser extends TypeAdapter<UpdateQueueDto> {
    @Override
    public UpdateQueueDto read(JsonReader2 reader) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        // Built before beginObject and dropped when no object starts, in which case read returns
        // null.
        UpdateQueueDto updateQueueDto = new UpdateQueueDto((String) null, (Boolean) null, 3);
        if (!reader.beginObject()) {
            return null;
        }
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            if (kotlin.jvm.internal.Intrinsics.areEqual(nextName, "status")) {
                updateQueueDto.status = reader.nextString();
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(nextName, "mostRecentQueue")) {
                updateQueueDto.mostRecentQueue = reader.nextBoolean();
            } else {
                // Skipping unknown keys keeps the reader on the next name; a repeated known key
                // overwrites the earlier value.
                reader.skipValue();
            }
        }
        // Closes the object so the caller's reader is positioned after it.
        reader.endObject();
        return updateQueueDto;
    }
}

/*
 * Reads one JSON object into a CreatedQueueDto, taking id as a string and modified as a string
 * that DateParser turns into a Date, and skipping any other key.
 */
package app.queue3;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import dates.DateParser;

import java.io.IOException;
import java.util.Date;

public final class CreatedQueueDtoParser extends TypeAdapter<CreatedQueueDto> {
    public final DateParser valueHelper = new DateParser();

    @Override
    public CreatedQueueDto read(JsonReader2 reader) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        // This is built before beginObject, so it is thrown away when no object starts.
        CreatedQueueDto createdQueueDto = new CreatedQueueDto((String) null, (Date) null, 3);
        // A false result makes read return null rather than an empty DTO.
        if (!reader.beginObject()) {
            return null;
        }
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            if (kotlin.jvm.internal.Intrinsics.areEqual(nextName, "id")) {
                createdQueueDto.id = reader.nextString();
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(nextName, "modified")) {
                String nextString = reader.nextString();
                // A null string sets modified to null without calling DateParser.
                createdQueueDto.modified = nextString == null ? null : this.valueHelper.parse(nextString);
            } else {
                // Unknown keys must be skipped so the reader lands on the next name; a repeated
                // known key overwrites the earlier value.
                reader.skipValue();
            }
        }
        // Closes the object once hasNext is false, leaving the reader after it for the caller.
        reader.endObject();
        return createdQueueDto;
    }
}

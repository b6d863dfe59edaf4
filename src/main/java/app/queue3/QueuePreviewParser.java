/*
 * Reads one JSON object into a QueuePreview: id as a string, modified as a string parsed by
 * DateParser, and context through a new QueueContextDtoParser. QueueListDtoParser runs it once for
 * each array element.
 */
package app.queue3;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import dates.DateParser;

import java.io.IOException;
import java.util.Date;

public final class QueuePreviewParser extends TypeAdapter<QueuePreview> {
    public final DateParser valueHelper = new DateParser();

    @Override
    public QueuePreview read(JsonReader2 reader) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        // Allocated before beginObject, so it is dropped when read returns null.
        QueuePreview queuePreview = new QueuePreview((String) null, (Date) null, (QueueContextDto) null, 7);
        if (!reader.beginObject()) {
            return null;
        }
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // Dispatches on the hash first, and each branch confirms with equals; any key that
            // fails both tests falls through to skipValue.
            int hashCode = nextName.hashCode();
            if (hashCode != -615513399) {
                if (hashCode != 3355) {
                    if (hashCode == 951530927 && nextName.equals("context")) {
                        queuePreview.context = new QueueContextDtoParser().read(reader);
                        continue;
                    }
                } else if (nextName.equals("id")) {
                    queuePreview.id = reader.nextString();
                    continue;
                }
            } else if (nextName.equals("modified")) {
                String nextString = reader.nextString();
                // If nextString yields null, modified is set to null without calling DateParser.
                queuePreview.modified = nextString == null ? null : this.valueHelper.parse(nextString);
                continue;
            }
            reader.skipValue();
        }
        // Consumes the end of the object so the enclosing reader is positioned after it.
        reader.endObject();
        return queuePreview;
    }
}

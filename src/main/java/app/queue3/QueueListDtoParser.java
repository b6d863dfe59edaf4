/*
 * Reads a JSON object whose queues key holds an array of previews, each parsed by
 * QueuePreviewParser through ListAdapter2. Other keys are skipped, and queues stays null if the
 * key is absent.
 */
package app.queue3;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import java.io.IOException;
import java.util.List;

public final class QueueListDtoParser extends TypeAdapter<QueueListDto> {
    @Override
    public QueueListDto read(JsonReader2 reader) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        // Returns null, with no DTO built, when beginObject reports no object.
        if (!reader.beginObject()) {
            return null;
        }
        QueueListDto queueListDto = new QueueListDto((List) null, 1);
        while (reader.hasNext()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(reader.nextName(), "queues")) {
                // A repeated queues key replaces the earlier list.
                queueListDto.queues = new ListAdapter2<>(new QueuePreviewParser(), null).read(reader);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return queueListDto;
    }
}

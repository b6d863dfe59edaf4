/*
 * Serialises a QueueContextDto to JSON by wrapping it in a QueueContextJsonWriter and passing that
 * writer to the inherited buildJson. A null value throws before any writing starts.
 */
package app.queue3;

import com.yandex.music.shared.unified.playback.remote.dto.QueueContextJsonWriter;
import app.json2.JsonConverter2;

public final class QueueContextConverter extends JsonConverter2 {
    @Override
    public Object convert(Object value) {
        QueueContextDto queueContextDto = (QueueContextDto) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queueContextDto, "value");
        return buildJson(new QueueContextJsonWriter(queueContextDto));
    }
}

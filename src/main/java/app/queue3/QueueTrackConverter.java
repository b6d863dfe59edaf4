/*
 * Serialises a QueueTrackDto to JSON by wrapping it in a QueueTrackJsonWriter and passing that
 * writer to the inherited buildJson. A null value throws before any writing starts.
 */
package app.queue3;

import com.yandex.music.shared.unified.playback.remote.dto.QueueTrackJsonWriter;
import app.json2.JsonConverter2;

public final class QueueTrackConverter extends JsonConverter2 {
    @Override
    public Object convert(Object value) {
        QueueTrackDto queueTrackDto = (QueueTrackDto) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queueTrackDto, "value");
        return buildJson(new QueueTrackJsonWriter(queueTrackDto));
    }
}

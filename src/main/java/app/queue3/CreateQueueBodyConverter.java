/*
 * Turns a CreateQueueBodyDto into JSON by giving it, together with this converter, to a
 * CreateQueueBodyJsonWriter and passing that writer to the inherited buildJson. Converters for the
 * context and for each track sit beside it as public fields.
 */
package app.queue3;

import com.yandex.music.shared.unified.playback.remote.dto.CreateQueueBodyJsonWriter;
import app.json2.JsonConverter2;

public final class CreateQueueBodyConverter extends JsonConverter2 {
    public final QueueContextConverter queueContextConverter = new QueueContextConverter();
    public final QueueTrackConverter queueTrackConverter = new QueueTrackConverter();

    @Override
    public Object convert(Object value) {
        // The cast throws ClassCastException for any other type, and the next check throws if
        // value is null, so buildJson only ever sees a real DTO.
        CreateQueueBodyDto createQueueBodyDto = (CreateQueueBodyDto) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createQueueBodyDto, "value");
        return buildJson(new CreateQueueBodyJsonWriter(createQueueBodyDto, this));
    }
}

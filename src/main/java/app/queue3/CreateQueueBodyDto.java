/*
 * Mutable holder of the five nullable fields that CreateQueueBodyConverter serialises to JSON:
 * context, track list, current track index, source string and an interactive flag. equals,
 * hashCode and toString each cover all five fields in the same order, so instances that are equal
 * also hash alike.
 */
package app.queue3;

import com.yandex.metrica.impl.ob.zo_2;
import strings.StringBuilderFactory;

import java.util.List;

public final class CreateQueueBodyDto {
    public QueueContextDto context;
    public Integer currentTrackIndex;
    public String from;
    public Boolean isInteractive;
    public List<QueueTrackDto> tracks;

    /**
     * Leaves every field null.
     */
    public CreateQueueBodyDto() {
        this(null, null, null, null, null);
    }

    /**
     * The argument order is context, tracks, index, from, flag, which differs from the field
     * declaration order, so pass positional arguments with care.
     */
    public CreateQueueBodyDto(QueueContextDto context, List<QueueTrackDto> tracks, Integer currentTrackIndex, String from, Boolean isInteractive) {
        this.context = context;
        this.tracks = tracks;
        this.currentTrackIndex = currentTrackIndex;
        this.from = from;
        this.isInteractive = isInteractive;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateQueueBodyDto)) {
            return false;
        }
        CreateQueueBodyDto createQueueBodyDto = (CreateQueueBodyDto) obj;
        // areEqual counts two nulls as equal and otherwise calls equals, so the track lists match
        // only when they have the same elements in the same order.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.context, createQueueBodyDto.context)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tracks, createQueueBodyDto.tracks)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentTrackIndex, createQueueBodyDto.currentTrackIndex)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.from, createQueueBodyDto.from)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.isInteractive, createQueueBodyDto.isInteractive);
    }

    @Override
    public int hashCode() {
        QueueContextDto context = this.context;
        // Each step adds the next field's hash and multiplies by 31, with null counting as 0. With
        // only from = "a" set, every step gives 0 until from, which gives (0 + 97) * 31 = 3007,
        // and the null flag adds 0, so the result is 3007.
        int result = (context == null ? 0 : context.hashCode()) * 31;
        List<QueueTrackDto> tracks = this.tracks;
        result = (result + (tracks == null ? 0 : tracks.hashCode())) * 31;
        Integer currentTrackIndex = this.currentTrackIndex;
        result = (result + (currentTrackIndex == null ? 0 : currentTrackIndex.hashCode())) * 31;
        String from = this.from;
        result = (result + (from == null ? 0 : from.hashCode())) * 31;
        Boolean isInteractive = this.isInteractive;
        return result + (isInteractive == null ? 0 : isInteractive.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.newBuilder("CreateQueueBodyDto(context=");
        sb.append(this.context);
        sb.append(", tracks=");
        sb.append(this.tracks);
        sb.append(", currentTrackIndex=");
        sb.append(this.currentTrackIndex);
        sb.append(", from=");
        sb.append(this.from);
        sb.append(", isInteractive=");
        return zo_2.a(sb, this.isInteractive, ')');
    }
}

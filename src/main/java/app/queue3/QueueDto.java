/*
 * Nullable fields for a full queue as QueueDtoParser reads them: id, modification date, context,
 * source, track list and current track index. equals, hashCode and toString walk all six fields in
 * one fixed order, so two instances are equal only when every field matches, with null matching
 * null.
 */
package app.queue3;

import strings.StringBuilderFactory;

import java.util.Date;
import java.util.List;

public final class QueueDto {
    public QueueContextDto context;
    public Integer currentTrackIndex;
    public String from;
    public String id;
    public Date modified;
    public List<QueueTrackDto> tracks;

    /**
     * Gives an instance with every field null.
     */
    public QueueDto() {
        this((String) null, (Date) null, (QueueContextDto) null, (String) null, (List) null, (Integer) null, 63);
    }

    /**
     * Every field starts null here, and QueueDtoParser assigns the fields after construction.
     */
    public QueueDto(String id, Date modified, QueueContextDto context, String from, List tracks, Integer currentTrackIndex, int defaultsMask) {
        this.id = null;
        this.modified = null;
        this.context = null;
        this.from = null;
        this.tracks = null;
        this.currentTrackIndex = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueDto)) {
            return false;
        }
        QueueDto queueDto = (QueueDto) obj;
        // areEqual lets two nulls match and otherwise calls each field's equals, so Dates compare
        // by their instant and lists compare element by element.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, queueDto.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.modified, queueDto.modified)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.context, queueDto.context)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.from, queueDto.from)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tracks, queueDto.tracks)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.currentTrackIndex, queueDto.currentTrackIndex);
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Worked case: with only currentTrackIndex = 2 set, the hash is 2, because the five null
        // fields give 0 and the last field is added without a multiply.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        Date modified = this.modified;
        result = (result + (modified == null ? 0 : modified.hashCode())) * 31;
        QueueContextDto context = this.context;
        result = (result + (context == null ? 0 : context.hashCode())) * 31;
        String from = this.from;
        result = (result + (from == null ? 0 : from.hashCode())) * 31;
        List<QueueTrackDto> tracks = this.tracks;
        result = (result + (tracks == null ? 0 : tracks.hashCode())) * 31;
        Integer currentTrackIndex = this.currentTrackIndex;
        return result + (currentTrackIndex == null ? 0 : currentTrackIndex.hashCode());
    }

    @Override
    public String toString() {
        // Appends each label and value in the same order as equals; StringBuilder writes a null
        // field as the text null.
        StringBuilder sb = StringBuilderFactory.newBuilder("QueueDto(id=");
        sb.append(this.id);
        sb.append(", modified=");
        sb.append(this.modified);
        sb.append(", context=");
        sb.append(this.context);
        sb.append(", from=");
        sb.append(this.from);
        sb.append(", tracks=");
        sb.append(this.tracks);
        sb.append(", currentTrackIndex=");
        sb.append(this.currentTrackIndex);
        sb.append(')');
        return sb.toString();
    }
}

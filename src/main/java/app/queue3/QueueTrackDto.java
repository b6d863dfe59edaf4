/*
 * Nullable track id, album id, source and position in seconds for one queue entry, used in the
 * track lists of CreateQueueBodyDto and QueueDto and serialised by QueueTrackConverter. equals,
 * hashCode and toString use all four fields in the order trackId, albumId, from, positionSec.
 */
package app.queue3;

import strings.StringBuilderFactory;

public final class QueueTrackDto {
    public String albumId;
    public String from;
    public Double positionSec;
    public String trackId;

    /**
     * Gives an instance with all four fields null.
     */
    public QueueTrackDto() {
        this((String) null, (String) null, (String) null, (Double) null, 15);
    }

    /**
     * Stores each argument as given, in the order trackId, albumId, from, positionSec, which
     * differs from the field declaration order.
     */
    public QueueTrackDto(String trackId, String albumId, String from, Double positionSec) {
        this.trackId = trackId;
        this.albumId = albumId;
        this.from = from;
        this.positionSec = positionSec;
    }

    /**
     * Leaves every field null.
     */
    public QueueTrackDto(String trackId, String albumId, String from, Double positionSec, int defaultsMask) {
        this.trackId = null;
        this.albumId = null;
        this.from = null;
        this.positionSec = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueTrackDto)) {
            return false;
        }
        QueueTrackDto queueTrackDto = (QueueTrackDto) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.trackId, queueTrackDto.trackId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.albumId, queueTrackDto.albumId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.from, queueTrackDto.from)) {
            return false;
        }
        // positionSec compares through Double.equals, so 0.0 and -0.0 differ and NaN equals NaN.
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) this.positionSec, queueTrackDto.positionSec);
    }

    @Override
    public int hashCode() {
        String trackId = this.trackId;
        int result = (trackId == null ? 0 : trackId.hashCode()) * 31;
        String albumId = this.albumId;
        result = (result + (albumId == null ? 0 : albumId.hashCode())) * 31;
        String from = this.from;
        result = (result + (from == null ? 0 : from.hashCode())) * 31;
        Double positionSec = this.positionSec;
        // Double.hashCode XORs the upper and lower 32 bits of the value's bit pattern. With only
        // positionSec = 1.0 set, the hash is 1072693248.
        return result + (positionSec == null ? 0 : positionSec.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.newBuilder("QueueTrackDto(trackId=");
        sb.append(this.trackId);
        sb.append(", albumId=");
        sb.append(this.albumId);
        sb.append(", from=");
        sb.append(this.from);
        sb.append(", positionSec=");
        sb.append(this.positionSec);
        sb.append(')');
        return sb.toString();
    }
}

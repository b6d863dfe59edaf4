/*
 * Holds one entry of a radio sequence: a track, whether it is liked, a type string and the track's
 * audio parameters. Equality and hashing both cover all four fields, but only equals tolerates
 * nulls.
 */
package app.radio2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

import ru.yandex.music.data.audio.Track;

public final class RadioSequenceItem {
    public final boolean liked;
    public final Track track;
    public final String type;
    public final RadioTrackParameters trackParameters;

    public RadioSequenceItem(
            boolean liked,
            Track track,
            String type,
            app.radio2.RadioTrackParameters radioTrackParameters )
    {
        this.liked = liked;
        this.track = track;
        this.type = type;
        this.trackParameters = radioTrackParameters;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, and each object field is then compared through
        // areEqual, which treats two nulls as equal.
        if (!(obj instanceof RadioSequenceItem)) {
            return false;
        }
        final RadioSequenceItem that = (RadioSequenceItem) obj;
        return liked == that.liked && Intrinsics.areEqual(track, that.track)
                && Intrinsics.areEqual(type, that.type)
                && Intrinsics.areEqual(trackParameters, that.trackParameters);
    }

    @Override
    public int hashCode() {
        int hashCode = this.liked ? 1 : 0;
        // liked counts as 1 or 0, which is multiplied by 31 and added to the track's hash. That
        // sum times 31 goes with type into c_2.a, and the parameters' hash is added last. Both
        // track and trackParameters are dereferenced here, so a null in either throws
        // NullPointerException.
        return this.trackParameters.hashCode() + androidx.room.util.c_2.a(this.type, (this.track.hashCode() + (hashCode * 31)) * 31, 31);
    }

    @Override
    public String toString() {
        boolean liked = this.liked;
        Track track = this.track;
        String type = this.type;
        return StringBuilderFactory.create("RadioSequenceItem(liked=").append(liked).append(", track=").append(track)
                .append(", type=").append(type).append(", trackParameters=").append(this.trackParameters).append(')')
                .toString();
    }
}

/*
 * Holds one radio queue entry: the batch id it came with, the track, whether it is liked, and its
 * radio track parameters. It is a value type: equals, hashCode and toString use all four fields,
 * and equals checks them in declaration order, stopping at the first difference.
 */
package app.radio.queue;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.music.data.audio.Track;

import app.radio2.RadioTrackParameters;

import strings.StringBuilderFactory;

public final class RadioQueueItem {
    public final String batchId;
    public final Track track;
    public final boolean liked;
    public final RadioTrackParameters trackParameters;

    public RadioQueueItem(String batchId, Track track, boolean liked,
                          RadioTrackParameters trackParameters) {
        this.batchId = batchId;
        this.track = track;
        this.liked = liked;
        this.trackParameters = trackParameters;
    }

    public int hashCode() {
        // All four fields must be non-null here, because hashCode is called on each of them
        // directly.
        int hash = this.batchId.hashCode() * 31;
        hash = (hash + this.track.hashCode()) * 31;
        // liked counts as 1 or 0. For example, batch hash b, track hash t, liked true and
        // parameters hash p give ((b*31+t)*31+1)*31+p.
        int likedHash = this.liked ? 1 : 0;

        hash = (hash + likedHash) * 31;
        return hash + this.trackParameters.hashCode();
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("RadioQueueItem(batchId=");
        sb.append(this.batchId).append(", track=").append(this.track).append(", liked=").append(this.liked).append(", trackParameters=").append(this.trackParameters).append(")");
        return sb.toString();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RadioQueueItem) {
                if (Intrinsics.areEqual(this.batchId, ((RadioQueueItem)other).batchId)) {
                    if (Intrinsics.areEqual(this.track, ((RadioQueueItem)other).track)) {
                        // A different liked flag alone makes two items unequal, even when the
                        // batch and track are the same.
                        if (!(this.liked == ((RadioQueueItem)other).liked)) {
                            return false;
                        }
                        if (Intrinsics.areEqual(this.trackParameters, ((RadioQueueItem)other).trackParameters)) {
                            return true;
                        }
                    }
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}

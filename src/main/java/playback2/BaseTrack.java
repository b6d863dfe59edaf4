/*
 * Abstract base for tracks, giving each one an integer id that alone decides equality, hashing and
 * string form. The id either comes from the caller or is drawn from a counter shared by all
 * tracks.
 */
package playback2;

import com.yandex.music.sdk.mediadata.content.CompositeTrackId;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseTrack {

    public static final BaseTrack EMPTY = null;

    /**
     * Shared by every subclass, and getAndIncrement is atomic, so concurrent constructions draw
     * distinct values.
     */
    public static final AtomicInteger ID_COUNTER = new AtomicInteger();
    public final int id;

    /**
     * i is the id to keep and i2 is a flag mask: for example (5, 0) gives id 5, while (5, 1)
     * ignores 5 and takes the next counter value.
     */
    public BaseTrack(int i, int i2) {
        // bit 0 of the mask requests a freshly generated id
        int invoke = (i2 & 1) != 0 ? ID_COUNTER.getAndIncrement() : i;
        this.id = invoke;
    }

    public abstract long getDuration();

    public abstract Long getAddedAt();

    public abstract CompositeTrackId getTrackId();

    public abstract String getTitle();

    public abstract <R> R accept(TrackVisitor<R> visitor);

    public int getId() {
        return this.id;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof BaseTrack)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Compares through getId(), which subclasses override, so tracks of different subclasses
        // that share an id are equal.
        return getId() == ((BaseTrack) obj).getId();
    }

    /**
     * Consistent with equals because both rely only on getId().
     */
    public int hashCode() {
        return getId();
    }

    public String toString() {
        return String.valueOf(getId());
    }
}

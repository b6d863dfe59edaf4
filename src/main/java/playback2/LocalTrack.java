/*
 * Placeholder track whose getters return zero or null and whose accept returns null without
 * calling the visitor.
 */
package playback2;

import com.yandex.music.sdk.mediadata.content.CompositeTrackId;

public final class LocalTrack extends BaseTrack {
    protected LocalTrack() {
        // Mask 0 keeps the passed 0, so every LocalTrack has id 0 and any two of them are equal.
        super(0, 0);
    }

    public long getDuration() {
        return 0;
    }

    public Long getAddedAt() {
        return null;
    }

    public CompositeTrackId getTrackId() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public <R> R accept(TrackVisitor<R> visitor) {
        return null;
    }

    public String toString() {
        return "LocalTrack(title=" + this.getTitle() + ')';
    }
}

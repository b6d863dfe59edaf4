/*
 * Track backed by a remote playable, carrying its composite id, title, duration and a cover string
 * read from that playable. Its identity is the internal id passed in, so equality and hashing
 * ignore every other field. copy builds a new instance from an existing one, taking each field
 * from either the old track or the arguments according to a bit mask.
 */
package playback2;

import com.yandex.music.sdk.connect.model.ConnectContentId;
import com.yandex.music.sdk.connect.model.ConnectRemotePlayable;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;

public final class ConnectTrack extends IndexedTrack {

    public final CompositeTrackId trackId;

    public final String subtitle;

    public final ConnectContentId entity;

    public final long duration;

    public final String title;

    public final String coverUrl;

    public final ConnectRemotePlayable source;

    public final int internalId;
    public final boolean hasDuration;
    public ConnectTrack( CompositeTrackId id, String title, long duration, int i, String subtitle, ConnectRemotePlayable connectRemotePlayable, ConnectContentId connectContentId) {
        // IndexedTrack stores i as the id that getId reports, whatever value BaseTrack draws.
        super(i, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectContentId, "entity");
        this.trackId = id;
        this.title = title;
        this.duration = duration;
        this.internalId = i;
        this.subtitle = subtitle;
        this.source = connectRemotePlayable;
        this.entity = connectContentId;
        // Duration must be strictly positive: 0 gives false, while 1 gives true.
        this.hasDuration = duration > 0;
        // Dereferences the playable, so a null source fails here with a NullPointerException even
        // though it is not checked above.
        this.coverUrl = connectRemotePlayable.getFrom();
    }

    // Each set bit of the mask takes the matching value from the given track
    public static ConnectTrack copy(ConnectTrack track, CompositeTrackId id, String title, long duration, int i, String subtitle, ConnectRemotePlayable source, ConnectContentId entity, int mask) {
        // Example: mask 0x41 keeps the old trackId and entity and takes every other value from the
        // arguments, while mask 0 uses only the arguments.
        ConnectContentId newEntity = entity;
        CompositeTrackId newId;
        if ((mask & 1) != 0) {
            newId = track.trackId;
        } else {
            newId = id;
        }
        String newTitle;
        if ((mask & 2) != 0) {
            newTitle = track.title;
        } else {
            newTitle = title;
        }
        long newDuration = (mask & 4) != 0 ? track.duration : duration;
        int newInternalId = (mask & 8) != 0 ? track.internalId : i;
        String newSubtitle = (mask & 0x10) != 0 ? track.subtitle : subtitle;
        ConnectRemotePlayable newSource;
        if ((mask & 0x20) != 0) {
            newSource = track.source;
        } else {
            newSource = source;
        }
        if ((mask & 0x40) != 0) {
            newEntity = track.entity;
        }
        // The null checks run on the chosen values, so a null argument is accepted when its bit
        // pulls the value from track instead.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newId, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newTitle, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newSource, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newEntity, "entity");
        // When bit 8 is set, the copy keeps the old internal id and is therefore equal to the
        // original under equals.
        return new ConnectTrack(newId, newTitle, newDuration, newInternalId, newSubtitle, newSource, newEntity);
    }

    @Override
    public long getDuration() {
        return this.duration;
    }

    @Override
    public CompositeTrackId getTrackId() {
        return this.trackId;
    }

    /**
     * Returns the constructor's i, the same value IndexedTrack.getId would give.
     */
    @Override
    public int getId() {
        return this.internalId;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public <R> R accept(TrackVisitor<R> visitor) {
        return null;
    }

    @Override
    public Long getAddedAt() {
        return null;
    }

    /**
     * Unlike BaseTrack.equals, this skips the identity check and compares only internal ids.
     */
    @Override
    public boolean equals(Object obj) {
        int id = this.internalId;
        if (!(obj instanceof BaseTrack)) {
            obj = null;
        }

        // A null argument or one that is not a BaseTrack has become null here and yields false.
        BaseTrack baseTrack = (BaseTrack) obj;
        return baseTrack != null && id == baseTrack.getId();

    }

    @Override
    public String getCoverUrl() {
        return this.coverUrl;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which also uses only the internal id.
        return this.internalId;
    }

    @Override
    public String toString() {
        // Only the title is printed, so distinct tracks with the same title print identically.
        return new StringBuilder("ConnectTrack(title=").append(this.title).append(')').toString();
    }
}

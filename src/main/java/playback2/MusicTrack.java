/*
 * Catalogue track carrying its composite id, display text, artists, albums, availability flags and
 * the time it was added. Its identity is an internal id that is either passed in or drawn from
 * BaseTrack's shared counter, so equality and hashing depend on that value alone. Copier.copy
 * rebuilds a track with an optionally different album in its composite id and either the same or a
 * fresh internal id. accept dispatches to visitMusicTrack.
 */
package playback2;

import com.yandex.music.sdk.mediadata.catalog.ContentWarning;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import app.content3.Album2;
import app.content3.Artist2;
import playback.state.QueueTrackResolver;

import java.util.List;

public final class MusicTrack extends IndexedTrack {

    /**
     * The Copier constructor ignores its marker argument, so null is passed.
     */
    public static final Copier COPIER = new Copier(null);

    public final CompositeTrackId trackId;

    public final String title;

    public final String subtitle;

    public final List<Artist2> artists;

    public final Boolean local;

    public final List<Album2> albums;

    public final long duration;

    public final String coverUrl;

    public final String version;

    public final ContentWarning contentWarning;

    public final Boolean explicit;

    public final Boolean available;

    public final Boolean downloadable;

    public final String lyricsId;

    public final int internalId;

    /**
     * bool, bool2 and bool3 become explicit, available and downloadable, in that order. Only id is
     * null-checked; every other reference may be null.
     */
    public MusicTrack(CompositeTrackId id, String title, long duration, String coverUrl, String subtitle, String version, ContentWarning contentWarning, Boolean bool, Boolean bool2, Boolean bool3, long addedAt, List<Artist2> artists, List<Album2> albums, String lyricsId, Boolean local, int internalId) {
        super(internalId, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.trackId = id;
        this.title = title;
        this.duration = duration;
        this.coverUrl = coverUrl;
        this.subtitle = subtitle;
        this.version = version;
        this.contentWarning = contentWarning;
        this.explicit = bool;
        this.available = bool2;
        this.downloadable = bool3;

        this.addedAt = addedAt;
        this.artists = artists;
        this.albums = albums;
        this.lyricsId = lyricsId;
        this.local = local;
        this.internalId = internalId;
    }

    public final long addedAt;

    /**
     * Only bit 0x8000 of i2 is read: mask 0x8000 discards i and draws the next counter value,
     * while mask 0 keeps i.
     */
    public MusicTrack(CompositeTrackId compositeTrackId, String str, long j, String str2, String str3, String str4, ContentWarning contentWarning, Boolean bool, Boolean bool2, Boolean bool3, long j2, List list, List list2, String str5, Boolean bool4, int i, int i2) {
        // bit 0x8000 of the mask requests a freshly generated internal id
        this(compositeTrackId, str, j, str2, str3, str4, contentWarning, bool, bool2, bool3, j2, list, list2, str5, bool4, ((i2 & 32768) != 0 ? BaseTrack.ID_COUNTER.getAndIncrement() : i));
    }

    @Override
    public long getDuration() {
        return this.duration;
    }

    @Override
    public Long getAddedAt() {
        // Boxes the primitive field, so the result is never null.
        return Long.valueOf(this.addedAt);
    }

    @Override
    public CompositeTrackId getTrackId() {
        return this.trackId;
    }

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
        return visitor.visitMusicTrack(this);
    }

    @Override
    public String getCoverUrl() {
        return this.coverUrl;
    }

    @Override
    public String toString() {
        return new StringBuilder("Track(id=").append(this.trackId).append(", internalId=").append(this.internalId).append(", title=").append(this.title).append(')').toString();
    }

    public static final class Copier {
        public Copier(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * str replaces the album part of the composite id when non-null. z true keeps the internal
         * id, so copy(t, null, true) equals t, while z false draws a new counter value for the id.
         */
        public final MusicTrack copy(MusicTrack track, String str, boolean z) {
            String str2;
            int i;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(track, "track");
            Copier copier = MusicTrack.COPIER;
            CompositeTrackId.Creator creator = CompositeTrackId.CREATOR;
            CompositeTrackId trackId = track.trackId;
            String trackId2 = trackId.trackId;
            if (str != null) {
                str2 = str;
            } else {
                str2 = trackId.albumId;
            }
            // The composite id is rebuilt through CREATOR.parse from the track part and the chosen
            // album id.
            CompositeTrackId parse = creator.parse(trackId2, str2);
            String str3 = track.title;
            long j = track.duration;
            String str4 = track.coverUrl;
            String str5 = track.subtitle;
            String str6 = track.version;
            ContentWarning contentWarning = track.contentWarning;
            Boolean bool = track.explicit;
            Boolean bool2 = track.available;
            Boolean bool3 = track.downloadable;
            // Unboxing is safe because MusicTrack.getAddedAt never returns null.
            long addedAt = track.getAddedAt();
            List<Artist2> list = track.artists;
            // The artist and album lists are passed by reference, so the copy shares the same list
            // objects with the original.
            List<Album2> list2 = track.albums;
            String str7 = track.lyricsId;
            Boolean bool4 = track.local;
            if (z) {
                i = track.internalId;
            } else {
                i = BaseTrack.ID_COUNTER.getAndIncrement();
            }
            return new MusicTrack(parse, str3, j, str4, str5, str6, contentWarning, bool, bool2, bool3, addedAt, list, list2, str7, bool4, i);
        }
    }
}

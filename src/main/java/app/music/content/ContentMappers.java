/*
 * Shared stateless visitors that read data out of SDK playables and catalog entities. From a
 * playable they read the track's cover URI, its duration and the track object itself. From an
 * entity they produce a string id, or a ContentBundle builder keyed by the entity's content id.
 * playlistOf unwraps both regular and auto playlists, so the playlist branches work for either.
 * PlaybackListener folds three playback events into one two-argument callback.
 */
package app.music.content;

import com.yandex.music.sdk.api.content.ContentId;
import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;
import com.yandex.music.sdk.api.playercontrol.playback.Playback;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexAlbumEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexArtistEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexAutoPlaylistEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexPlaylistEntity;

import app.radio.RadioPlayback;

import bundle.ContentBundle;

import com.yandex.music.sdk.api.media.data.Playlist;

import content.AlbumEntity;
import content.ArtistEntity;
import content.EntityVisitor;
import content.PlaylistEntity;
import content.TrackEntity;

import kotlin.jvm.functions.Function2;

import visitor.PlayableVisitor;

public final class ContentMappers {
    public static final PlayableVisitor<String> COVER_URI = new PlayableVisitor<String>() {
        @Override
        public String visit(TrackPlayable trackPlayable) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackPlayable, "trackPlayable");
            // Requests the 200-size cover; a track without one yields null without making the call
            // below.
            String coverUri = trackPlayable.getTrack().getCoverUri(200);
            if (coverUri == null) {
                return null;
            }
            // A non-null URI is passed to mn.j_2.u with fixed further arguments, and that call's
            // result is returned.
            return mn.j_2.u(coverUri, "", "", false, 4);
        }
    };
    public static final PlayableVisitor<Long> DURATION = new PlayableVisitor<Long>() {
        @Override
        public Long visit(TrackPlayable trackPlayable) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackPlayable, "trackPlayable");
            // Duration is passed through exactly as the track reports it, in milliseconds.
            return trackPlayable.getTrack().getDurationMs();
        }
    };
    public static final PlayableVisitor<Track> TRACK = new PlayableVisitor<Track>() {
        @Override
        public Track visit(TrackPlayable trackPlayable) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackPlayable, "trackPlayable");
            return trackPlayable.getTrack();
        }
    };
    public static final EntityVisitor<String> ENTITY_ID = new EntityVisitor<String>() {
        @Override
        public String visitAlbum(AlbumEntity albumEntity) {
            // Album and artist ids are returned as they are and may be null, whereas
            // REQUEST_BUILDER substitutes empty strings.
            return ((AlvoMexAlbumEntity) albumEntity).getAlbum().getId();
        }

        @Override
        public String visitArtist(ArtistEntity artistEntity) {
            return ((AlvoMexArtistEntity) artistEntity).getArtistPreview().id();
        }

        // Playlists and auto playlists are both visited here.
        @Override
        public String visitPlaylist(PlaylistEntity playlistEntity) {
            Playlist playlist = playlistOf(playlistEntity);
            // The id joins the owner uid and the kind, so playlists with equal kinds but different
            // owners get different ids; StringBuilder writes a null part as the text null.
            StringBuilder sb = new StringBuilder();
            sb.append(playlist.getUid());
            sb.append("");
            sb.append(playlist.getKind());
            return sb.toString();
        }

        // The catalog holds no track entities.
        @Override
        public String visitTrack(TrackEntity trackEntity) {
            // Tracks have no entity id here, so callers receive null for them.
            return null;
        }
    };
    public static final EntityVisitor<ContentBundle.Builder> REQUEST_BUILDER = new EntityVisitor<ContentBundle.Builder>() {
        @Override
        public ContentBundle.Builder visitAlbum(AlbumEntity albumEntity) {
            String id = ((AlvoMexAlbumEntity) albumEntity).getAlbum().getId();
            // Null ids become empty strings, so albums and artists always get a builder.
            if (id == null) {
                id = "";
            }
            return new ContentBundle.Builder(new ContentId.AlbumId(id));
        }

        @Override
        public ContentBundle.Builder visitArtist(ArtistEntity artistEntity) {
            String id = ((AlvoMexArtistEntity) artistEntity).getArtistPreview().id();
            if (id == null) {
                id = "";
            }
            return new ContentBundle.Builder(new ContentId.ArtistId(id));
        }

        @Override
        public ContentBundle.Builder visitPlaylist(PlaylistEntity playlistEntity) {
            Playlist playlist = playlistOf(playlistEntity);
            String owner = playlist.getUid();
            String kind = playlist.getKind();
            // Owner and kind must both be non-null; the check throws otherwise, because a playlist
            // content id takes both parts.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kind, "kind");
            return new ContentBundle.Builder(new ContentId.PlaylistId(owner, kind));
        }

        @Override
        public ContentBundle.Builder visitTrack(TrackEntity trackEntity) {
            // Tracks get no builder; a caller that applies requireNonNull to the result would
            // throw here.
            return null;
        }
    };

    /**
     * Takes the playlist from an auto playlist entity when given one; otherwise it casts to
     * AlvoMexPlaylistEntity, so any other PlaylistEntity implementation throws ClassCastException.
     */
    public static Playlist playlistOf(PlaylistEntity playlistEntity) {
        return playlistEntity instanceof AlvoMexAutoPlaylistEntity
                ? ((AlvoMexAutoPlaylistEntity) playlistEntity).getPlaylist()
                : ((AlvoMexPlaylistEntity) playlistEntity).getPlaylist();
    }

    /**
     * Adapts the listener interface to one callback taking (playback, queue). A stop sends both as
     * null, a playback change sends only the playback, and a queue change sends only the queue, so
     * the receiver tells events apart by which argument is set.
     */
    public static final class PlaybackListener implements app.playback2.PlaybackListener {
        public final Function2<Playback, RadioPlayback, kotlin.Unit> callback;

        @Override
        public void onPlaybackStopped() {
            this.callback.invoke(null, null);
        }

        public PlaybackListener(Function2<? super Playback, ? super RadioPlayback, kotlin.Unit> callback) {
            // The cast only narrows the wildcard function type; invoke is only ever passed a
            // Playback, a RadioPlayback or null.
            this.callback = (Function2<Playback, RadioPlayback, kotlin.Unit>) callback;
        }

        @Override
        public void onPlaybackChanged(Playback playback) {
            this.callback.invoke(playback, null);
        }

        @Override
        public void onQueueChanged(RadioPlayback queue) {
            this.callback.invoke(null, queue);
        }
    }
}

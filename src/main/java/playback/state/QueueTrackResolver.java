/*
 * Holds the keyTransform that maps local queue or radio ids to synced ids, together with a visitor
 * that turns music tracks into UnifiedQueueTrack entries. TrackInfoMapper takes the track and
 * album ids from the track's composite id, falls back to the catalogId of the track's first album,
 * and takes the source id from the queue's TrackInfo for that track.
 */
package playback.state;

import app.content3.Album2;
import app.playback.queue.PlaybackQueue;
import app.playback.queue.TrackInfo;

import com.yandex.music.sdk.mediadata.content.CompositeTrackId;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import playback.queue.UnifiedQueueTrack;

import playback2.MusicTrack;
import playback2.TrackVisitor;

public final class QueueTrackResolver {
    /**
     * A null return means there is no synced id, and callers then use "not_synced".
     */
    public final Function1<String, String> keyTransform;

    public QueueTrackResolver(Function1<? super String, String> keyTransform) {
        this.keyTransform = (Function1<String, String>) keyTransform;
    }

    public static final class TrackInfoMapper implements TrackVisitor<UnifiedQueueTrack> {
        public final PlaybackQueue queue;

        public TrackInfoMapper(PlaybackQueue queue) {
            this.queue = queue;
        }

        public UnifiedQueueTrack visitMusicTrack(MusicTrack musicTrack) {
            CompositeTrackId compositeId = musicTrack.trackId;
            String trackId = compositeId.trackId;
            String albumId = compositeId.albumId;
            // without an album in the id, fall back to the first album of the track
            if (albumId == null) {
                List<Album2> albums = musicTrack.albums;
                if (albums != null) {
                    Album2 album = CollectionsKt.firstOrNull(albums);
                    if (album != null) {
                        albumId = album.catalogId;
                    } else {
                        albumId = null;
                    }
                } else {
                    albumId = null;
                }
            }
            // The source id comes from the queue rather than the track, so the mapper's queue
            // determines whether a track maps at all.
            TrackInfo trackInfo = queue.getTrackInfo(musicTrack);
            String from;
            if (trackInfo == null) {
                from = null;
            } else {
                from = trackInfo.fromId;
            }
            // A track with no TrackInfo, or with a null fromId, maps to null and is left out of
            // the unified track list. A null albumId does not prevent mapping.
            return from == null ? null : new UnifiedQueueTrack(trackId, albumId, from, null, 8);
        }
    }
}

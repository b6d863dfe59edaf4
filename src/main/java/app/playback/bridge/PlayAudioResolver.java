/*
 * Turns a playable into the PlayAudioInfoDefaults that PlayAudioBridge hands to its reporter. Only
 * visitItem builds a value: it looks the track up in the bridge's current queue and combines the
 * queue's TrackInfo with the track's ids and duration. visitQueue always returns null and
 * visitTrack throws, so a null result makes the bridge stop reporting.
 */
package app.playback.bridge;

import app.content3.Album2;
import app.playback.queue.PlaybackQueue;
import app.playback.queue.TrackInfo;
import app.visitor.MisaLixPlayable;
import app.visitor.ConnectQueueVisitor;
import app.visitor.TrackNode;
import app.visitor.Visitor;
import playback2.MusicTrack;

import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import com.yandex.music.sdk.playaudio.PlayAudioInfoDefaults;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

/**
 * Builds the per-track PlayAudioInfoDefaults from the queue's TrackInfo.
 */
public final class PlayAudioResolver implements Visitor {

    public final PlayAudioBridge bridge;

    public PlayAudioResolver(PlayAudioBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object visitItem(MisaLixPlayable playable) {
        PlaybackQueue playbackQueue = bridge.queue;

        String str = null;
        Object result = null;

        // bridge.queue must be non-null here; a track missing from the queue is logged and the
        // method returns null.
        TrackInfo trackInfo = playbackQueue.getTrackInfo(playable.track);
        if (trackInfo == null) {
            xz.a_2.b_2 tree = xz.a_2.a;
            StringBuilder sb = new StringBuilder();
            sb.append(playable.track);
            sb.append(" not found in [");
            PlaybackQueue queueCopy = bridge.queue;
            // joinToString with limit -1 lists every queued track, giving a message such as "t1
            // not found in [t2, t3]".
            tree.d(androidx.constraintlayout.core.motion.a_2.a(sb,
                    CollectionsKt.joinToString(queueCopy.getQueueData().getTracks(), ", ", "", "", -1, "...", null),
                    ']'));
        } else {
            MusicTrack track = playable.track;
            CompositeTrackId trackId = track.trackId;
            String trackIdStr = trackId.trackId;
            // Album id falls back to the track's own album id, then to its first album.
            String albumId = trackInfo.albumId;
            if (albumId == null) {
                albumId = trackId.albumId;
                if (albumId == null) {
                    List<Album2> albums = track.albums;
                    if (albums != null) {
                        Album2 album = CollectionsKt.firstOrNull(albums);
                        if (album != null) {
                            str = album.catalogId;
                        }
                    }
                    // str stays null when albums is null or empty or its first entry is null, so
                    // albumId can still end up null.
                    albumId = str;
                }
            }
            String playlistId = trackInfo.playlistId;
            String from = trackInfo.fromId;
            String addToQueueTime = trackInfo.addToQueueTime;
            // A fresh random play id is made on every resolve, so two resolves of the same track
            // get different ids.
            String playId = UUID.randomUUID().toString();
            long gridTimeMs = playable.duration();
            String sessionId = trackInfo.sessionId;

            // The two false flags and the trailing null are the same for every track; only the
            // ids, times and session vary.
            result = new PlayAudioInfoDefaults(
                    trackIdStr,
                    albumId,
                    playlistId,
                    false,
                    from,
                    addToQueueTime,
                    false,
                    playId,
                    gridTimeMs,
                    sessionId,
                    null);
        }
        return result;
    }

    @Override
    public Object visitQueue(ConnectQueueVisitor queueVisitable) {
        // Queue playables yield no info, which the bridge treats as a signal to disable reporting.
        return null;
    }

    @Override
    public Object visitTrack(TrackNode trackPlayable) {
        throw new UnsupportedOperationException("trackInfoIfNeedSendPlayAudio is not supported for this Playable type");
    }
}

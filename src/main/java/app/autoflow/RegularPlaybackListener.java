package app.autoflow;

import kotlin.Unit;

import com.yandex.music.sdk.facade.Facade;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import com.yandex.music.sdk.mediadata.content.ContentId;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.playback.conductor.PlaybackActions;
import com.yandex.music.sdk.playback.conductor.PlaybackConductor;
import com.yandex.music.sdk.playback.conductor.RepeatMode;
import com.yandex.music.sdk.radio.currentstation.RadioStationId;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import app.text2.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import playback.control3.PlaybackObserver;

import app.playback.queue.PlaybackQueue;
import app.playback.queue.QueueManager;
import app.playback.queue.TrackInfo;

import playback2.BaseTrack;

/**
 * Observer attached to one regular playback that starts the autoflow switch to radio once that
 * playback goes idle. Other callbacks only check their arguments, except that onQueueChanged runs
 * the callback it receives. On idle it stops facade playback, takes the origin id from the current
 * track's queue info, builds a radio station id from the playback's content id, and asks the
 * fallback launcher to switch, with an AutoflowFallbackListener reporting the outcome.
 */
public final class RegularPlaybackListener implements PlaybackObserver {
    public final RegularPlaybackController owner;
    public final Playback playback;

    public RegularPlaybackListener(RegularPlaybackController controller, Playback playback) {
        this.owner = controller;
        this.playback = playback;
    }

    @Override
    public void onNothingToPlay(boolean queueFinished) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onActionsChanged(PlaybackActions actions) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(actions, "actions");
    }

    @Override
    public void onRepeatChanged(RepeatMode mode) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(mode, "mode");
    }

    @Override
    public void onQueueChanged(PlaybackQueue queue, Function0<Unit> unNeeded) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        // The supplied callback runs at once; the queue itself is not inspected.
        unNeeded.invoke();
    }

    @Override
    public void onIdle() {
        // Playback is stopped through the facade before anything is read from this listener's own
        // playback.
        owner.facade.stopPlayback(true);
        RegularPlaybackController controller = owner;
        Playback playback = this.playback;

        PlaybackConductor conductor = playback.conductor;
        BaseTrack currentTrack = conductor.getCurrentTrack();
        RadioStationId radioId = null;
        PlaybackQueue queue;
        TrackInfo trackInfo;
        // Track info is looked up only when both a current track and a queue exist; the queue is
        // cast to QueueManager.Queue, so any other queue type throws ClassCastException.
        if (currentTrack != null && (queue = conductor.getQueue()) != null) {
            trackInfo = ((QueueManager.Queue) queue).getTrackInfo(currentTrack);
        } else {
            trackInfo = null;
        }
        String from = trackInfo == null ? null : trackInfo.fromId;
        // A missing origin is reported and replaced with "sdk-autoflow", so the listener and
        // launcher below always receive a non-null string.
        if (from == null) {
            androidx.core.view.b_2.a("can't find finished playback to extract `from`", null, 2);
            from = "sdk-autoflow";
        }

        // the radio station is seeded from the content of the finished playback
        ContentId contentId = playback.conductor.getContentId();
        if (contentId instanceof ContentId.AlbumId) {
            radioId = new RadioStationId("album", ((ContentId.AlbumId) contentId).albumId);
        } else if (contentId instanceof ContentId.ArtistId) {
            radioId = new RadioStationId("artist", ((ContentId.ArtistId) contentId).artistId);
        } else if (contentId instanceof ContentId.PlaylistId) {
            // Playlist stations join owner and kind with an underscore, so owner "u1" and kind 3
            // give "u1_3".
            radioId = new RadioStationId("playlist", ((ContentId.PlaylistId) contentId).owner + "_" + ((ContentId.PlaylistId) contentId).kind);
        } else if (contentId instanceof ContentId.TracksId) {
            // Only the first track is used; for tracks [a, b] the station is the "track" station
            // for a.
            CompositeTrackId track = CollectionsKt.firstOrNull(((ContentId.TracksId) contentId).tracksIds);
            // A null track, or one with a blank trackId, gives no station id.
            if (track != null) {
                if (StringUtils.isBlank(track.trackId)) {
                    track = null;
                }
                if (track != null) {
                    radioId = new RadioStationId("track", track.trackId);
                }
            }
        } else if (contentId != null) {
            throw new NoWhenBranchMatchedException();
        }

        Facade facade = controller.facade;
        // The listener keeps this playback so a failed switch can rewind it if it is still active.
        AutoflowFallbackListener listener = new AutoflowFallbackListener(from, controller, playback);
        Objects.requireNonNull(facade);
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(listener, "listener");
        facade.playbackFacade.getFallbackLauncher().fallbackToRadio(from, true, radioId, listener);
    }
}

/*
 * Feeds play-audio reporting from player events for the radio controller it is built with, using
 * the controller's active and trackStarted flags as shared state. A playable change calls
 * startPlayAudio, which looks the track up in catalog. It then either hands the reporter a fresh
 * track description and turns reporting on, or turns reporting off. While reporting is active,
 * state changes start and stop listening and progress events move the reported position. catalog
 * must be set from outside before any playable change can be reported.
 */
package app.radio;

import app.content3.Album2;

import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import com.yandex.music.sdk.playaudio.PlayAudioInfoDefaults;
import com.yandex.music.sdk.playaudio.PlayAudioReporter;
import com.yandex.music.sdk.player.Player;
import com.yandex.music.sdk.playerfacade.PlayerActions;
import com.yandex.music.sdk.playerfacade.PlayerFacadeState;
import com.yandex.music.sdk.playerfacade.PlayerListener;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import app.playback.queue.PlaybackQueue;
import app.playback.queue.TrackInfo;

import playback2.MusicTrack;

import app.visitor.MisaLixPlayable;
import app.visitor.Visitable;

public final class RadioPlaybackListener implements PlayerListener {
    /**
     * Queue that supplies the reporting info for each track; while it is null, startPlayAudio does
     * nothing.
     */
    public PlaybackQueue catalog;
    /**
     * The last playable passed to onPlayableChanged; startPlayAudio reads it from here.
     */
    public Visitable currentPlayable;
    public final RadioPlaybackController controller;

    public RadioPlaybackListener(RadioPlaybackController radioPlaybackController) {
        this.controller = radioPlaybackController;
    }

    @Override
    public void onStateChanged(PlayerFacadeState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (!this.controller.active) {
            return;
        }
        // Only the first STARTED for a track starts listening; any later one changes nothing
        // because trackStarted is already true.
        if (state == PlayerFacadeState.STARTED && !this.controller.trackStarted) {
            this.controller.reporter.startListening();
            this.controller.trackStarted = true;
        }
        // At end of stream the report is closed out. If STARTED never arrived, listening is
        // started first so that the stop always follows a start. Then the position is set to 1.0,
        // listening stops, and trackStarted is cleared for the next track.
        if (state == PlayerFacadeState.STOPPED_ON_EOS) {
            if (!this.controller.trackStarted) {
                this.controller.reporter.startListening();
            }
            this.controller.reporter.updatePosition(1.0, false);
            this.controller.reporter.stopListening();
            this.controller.trackStarted = false;
        }
    }

    @Override
    public void onActionsChanged(PlayerActions actions) {
        PlayerListener.PlayerListenerDefaults.defaultActionsChanged(this, actions);
    }

    @Override
    public void onPlayableChanged(Visitable playable, boolean interactive) {
        Intrinsics.checkNotNullParameter(playable, "playable");
        this.currentPlayable = playable;
        startPlayAudio();
    }

    // Starts play-audio reporting for the current catalog track, or turns reporting off
    // when the queue holds no info for it.
    public final void startPlayAudio() {
        PlaybackQueue catalog = this.catalog;
        if (catalog == null) {
            return;
        }
        Visitable playable = this.currentPlayable;
        if (playable == null) {
            return;
        }
        String firstAlbumId = null;
        // A playable of any other type gets no info and is handled as not found.
        MisaLixPlayable catalogPlayable = playable instanceof MisaLixPlayable ? (MisaLixPlayable) playable : null;
        TrackInfo info = catalogPlayable == null ? null : catalog.getTrackInfo(catalogPlayable.track);
        if (info == null) {
            Logger.Tree log = Logger.tree;
            log.tag("RadioPlaybackPlayAudio");
            // Logs the playable together with every track in the queue, since a limit of -1 puts
            // no cap on the joined list. It then turns reporting off, so state and progress events
            // are ignored until a later playable is found.
            log.d(androidx.constraintlayout.core.motion.a_2.a(new StringBuilder().append(catalogPlayable).append(" not found in ["),
                    CollectionsKt.joinToString(catalog.getQueueData().getTracks(), ", ", "", "", -1, "...", null), ']'));
            this.controller.active = false;
            return;
        }
        PlayAudioReporter reporter = this.controller.reporter;
        Intrinsics.checkNotNullParameter(catalogPlayable, "misaLixPlayable");
        MusicTrack track = catalogPlayable.track;
        CompositeTrackId id = track.trackId;
        String trackId = id.trackId;
        String albumId = info.albumId;
        // The album id falls back in order: the queue info's album id, then the one in the
        // composite track id, then the catalog id of the track's first album, and otherwise null.
        if (albumId == null) {
            albumId = id.albumId;
            if (albumId == null) {
                List<Album2> albums = track.albums;
                if (albums != null) {
                    Album2 album = CollectionsKt.firstOrNull(albums);
                    if (album != null) {
                        firstAlbumId = album.catalogId;
                    }
                }
                albumId = firstAlbumId;
            }
        }
        String playlistId = info.playlistId;
        String from = info.fromId;
        String addToQueueTime = info.addToQueueTime;
        // A new random play id is made on each call, so each playable change is reported as a
        // separate play.
        String playId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(playId, "randomUUID().toString()");
        long duration = catalogPlayable.duration();
        String sessionId = info.sessionId;
        reporter.setTrackInfo(new PlayAudioInfoDefaults(trackId, albumId, playlistId, false, from, addToQueueTime, false, playId, duration, sessionId, null));
        // Reset so that the next STARTED begins listening for this track.
        this.controller.trackStarted = false;
        this.controller.active = true;
    }

    @Override
    public void onError(Player.ErrorType type) {
        PlayerListener.PlayerListenerDefaults.defaultError(this, type);
    }

    @Override
    public void onProgress(double progress, boolean interactive) {
        if (!this.controller.active) {
            return;
        }
        this.controller.reporter.updatePosition(progress, interactive);
    }

    /**
     * Volume changes and idle events are not reported.
     */
    @Override
    public void onVolumeChanged(float volume) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onIdle() {
        Intrinsics.checkNotNullParameter(this, "this");
    }
}

/*
 * Adapts the wrapped player's observer callbacks to the app's handlers. Most callbacks delegate to
 * PlayerObserver.DefaultImpls, and only a few do their own work. When the inner player becomes
 * ready, this object stores it, hands it to playerCallback and attaches an ExoPlayerListener. That
 * listener reads this object's cueListener and playerCallback to forward cues and video sizes. The
 * other callbacks with their own code report buffering end, re-evaluate age restriction on pause
 * and resume, and record the current audio and subtitle tracks.
 */
package player.listener;

import com.google.android.exoplayer2.Player;

import playback.AgeRestrictionController;
import playback.BufferingHandler;
import playback.CueListener;
import playback.PlaybackHandler;
import playback.PlayerObserverAdapter;
import playback.SeekHandler;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.data.Ad;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.PlayerObserver;
import ru.yandex.video.player.YandexPlayer;
import ru.yandex.video.player.tracks.Track;

public final class ExoPlayerObserver implements PlayerObserver {
    public final YandexPlayer<Player> player;

    public final PlayerCallback playerCallback;

    public final PlaybackHandler eventSink;

    public final SeekHandler adsListener;

    public final BufferingHandler loadingHandler;

    /**
     * Nullable: ExoPlayerListener drops cues when this is null.
     */
    public final CueListener cueListener;

    /**
     * Nullable: onPausePlayback and onResumePlayback do nothing when this is null.
     */
    public final AgeRestrictionController pauseResumeHandler;

    public final PlayerObserverAdapter[] extraListeners;

    /**
     * Stays null until onHidedPlayerReady runs; it then holds the most recently reported inner
     * player.
     */
    public Player hiddenPlayer;

    /**
     * The latest tracks from onTracksChanged; both stay null until its first call.
     */
    public Track audioTrack;

    public Track subtitlesTrack;

    /**
     * Unlike the callbacks, the constructor checks none of its arguments for null.
     */
    public ExoPlayerObserver(YandexPlayer player, PlayerCallback playerCallback, PlaybackHandler eventSink, SeekHandler adsListener, BufferingHandler loadingHandler, CueListener cueListener, AgeRestrictionController ageRestrictionController, PlayerObserverAdapter... extraListeners) {
        this.player = player;
        this.playerCallback = playerCallback;
        this.eventSink = eventSink;
        this.adsListener = adsListener;
        this.loadingHandler = loadingHandler;
        this.cueListener = cueListener;
        this.pauseResumeHandler = ageRestrictionController;
        this.extraListeners = extraListeners;
    }

    @Override
    public void onAdEnd() {
        PlayerObserver.DefaultImpls.onAdEnd(this);
    }

    @Override
    public void onAdListChanged(List list) {
        PlayerObserver.DefaultImpls.onAdListChanged(this, list);
    }

    @Override
    public void onAdPodEnd() {
        PlayerObserver.DefaultImpls.onAdPodEnd(this);
    }

    @Override
    public void onAdPodStart(Ad ad, int index) {
        PlayerObserver.DefaultImpls.onAdPodStart(this, ad, index);
    }

    @Override
    public void onAdStart(Ad ad) {
        PlayerObserver.DefaultImpls.onAdStart(this, ad);
    }

    @Override
    public void onBufferSizeChanged(long j) {
        PlayerObserver.DefaultImpls.onBufferSizeChanged(this, j);
    }

    @Override
    public void onContentDurationChanged(long j) {
        PlayerObserver.DefaultImpls.onContentDurationChanged(this, j);
    }

    @Override
    public void onFirstFrame() {
        PlayerObserver.DefaultImpls.onFirstFrame(this);
    }

    @Override
    public void onHidedPlayerReady(Object obj) {
        // The cast runs before the null check, so an argument of another type throws
        // ClassCastException; a null one passes the cast and fails the check below.
        Player hidedPlayer = (Player) obj;
        Intrinsics.checkNotNullParameter(hidedPlayer, "hidedPlayer");
        this.hiddenPlayer = hidedPlayer;
        // playerCallback gets the player before the listener is attached, so the callback can set
        // up its own state before cues or sizes start arriving.
        this.playerCallback.onPlayerReady(hidedPlayer);
        Player hidden = this.hiddenPlayer;
        if (hidden != null) {
            // Every call adds a new ExoPlayerListener, and none is removed here, so each ready
            // report adds one more forwarder to that player.
            hidden.addListener(new ExoPlayerListener(this));
        }
    }

    @Override
    public void onLoadingFinished() {
        // Reports buffering end with the wrapped player, not the inner one stored in hiddenPlayer.
        this.loadingHandler.onBufferingEnd(this.player);
    }

    @Override
    public void onLoadingStart() {
        PlayerObserver.DefaultImpls.onLoadingStart(this);
    }

    @Override
    public void onPausePlayback() {
        // Pause and resume share this handling: either state change makes the controller
        // re-evaluate the restriction.
        AgeRestrictionController ageRestrictionController = this.pauseResumeHandler;
        if (ageRestrictionController != null) {
            ageRestrictionController.updateRestriction();
        }
    }

    @Override
    public void onPlaybackEnded() {
        PlayerObserver.DefaultImpls.onPlaybackEnded(this);
    }

    @Override
    public void onPlaybackError(PlaybackException playbackException) {
        PlayerObserver.DefaultImpls.onPlaybackError(this, playbackException);
    }

    @Override
    public void onPlaybackProgress(long j) {
        PlayerObserver.DefaultImpls.onPlaybackProgress(this, j);
    }

    @Override
    public void onPlaybackSpeedChanged(float f, boolean z) {
        PlayerObserver.DefaultImpls.onPlaybackSpeedChanged(this, f, z);
    }

    @Override
    public void onReadyForFirstPlayback() {
        PlayerObserver.DefaultImpls.onReadyForFirstPlayback(this);
    }

    @Override
    public void onResumePlayback() {
        AgeRestrictionController ageRestrictionController = this.pauseResumeHandler;
        if (ageRestrictionController != null) {
            ageRestrictionController.updateRestriction();
        }
    }

    @Override
    public void onSeek(long j, long j2) {
        PlayerObserver.DefaultImpls.onSeek(this, j, j2);
    }

    @Override
    public void onStopPlayback() {
        PlayerObserver.DefaultImpls.onStopPlayback(this);
    }

    @Override
    public void onTimelineLeftEdgeChanged(long j) {
        PlayerObserver.DefaultImpls.onTimelineLeftEdgeChanged(this, j);
    }

    @Override
    public void onTracksChanged(Track audioTrack, Track subtitlesTrack, Track videoTrack) {
        // All three tracks must be non-null even though the video track is not kept.
        Intrinsics.checkNotNullParameter(audioTrack, "audioTrack");
        Intrinsics.checkNotNullParameter(subtitlesTrack, "subtitlesTrack");
        Intrinsics.checkNotNullParameter(videoTrack, "videoTrack");
        this.audioTrack = audioTrack;
        this.subtitlesTrack = subtitlesTrack;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Sizes arriving by this path go to the default; playerCallback hears about sizes only
        // through ExoPlayerListener.
        PlayerObserver.DefaultImpls.onVideoSizeChanged(this, width, height);
    }

    @Override
    public void onWillPlayWhenReadyChanged(boolean z) {
        PlayerObserver.DefaultImpls.onWillPlayWhenReadyChanged(this, z);
    }
}

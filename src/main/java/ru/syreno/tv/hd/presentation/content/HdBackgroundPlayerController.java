/*
 * Observes a player that prepares content in the background. Once the hidden player is ready, it
 * attaches that player to a TextureView and controls whether it plays. The flags started, resumed
 * and stopped decide play-when-ready through updatePlayWhenReady, and firstFrameRendered is read
 * and set by PlayerEventListener. Playback end or error releases the player, and release runs
 * onReleased on the main thread only if a hidden player had been received. The remaining observer
 * events fall through to the interface's default implementations.
 */
package ru.syreno.tv.hd.presentation.content;

import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.utils.ThreadUtilsKt;
import ru.yandex.video.data.Ad;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.PlayerObserver;
import ru.yandex.video.player.YandexPlayer;
import ru.yandex.video.player.tracks.Track;

public final class HdBackgroundPlayerController implements PlayerObserver<Player> {

    /**
     * Surface the hidden player renders into. PlayerEventListener also resizes it to fit the
     * video.
     */
    public final TextureView textureView;

    /**
     * Run on the main thread once the hidden player is attached, and again by PlayerEventListener
     * on the first rendered frame.
     */
    public final Function0<Unit> onPrepared;

    public final Function0<Unit> onReleased;

    public final Function1<Player, Unit> playerListener;

    /**
     * Set in onHidedPlayerReady and cleared by release. Null means no player is attached to the
     * texture yet, or any more.
     */
    public Player hiddenPlayer;
    /**
     * Set only by release in this class. Once it is true, updatePlayWhenReady computes false.
     */
    public boolean stopped;

    /**
     * Read and set by PlayerEventListener so its first-frame handling fires once.
     */
    public boolean firstFrameRendered;

    /**
     * Must be true together with resumed for playback to be requested. release sets it back to
     * false.
     */
    public boolean started;

    public boolean resumed;

    public final YandexPlayer<Player> player;

    public HdBackgroundPlayerController(YandexPlayer player, TextureView textureView, Function0 onPrepared,
            Function0 onReleased, Function1 playerListener, int mask) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.player = player;
        this.textureView = textureView;
        this.onPrepared = onPrepared;
        this.onReleased = onReleased;
        // Переданный слушатель не сохраняется: поле всегда null.
        this.playerListener = null;
    }

    /**
     * The flags change before the player stops, so play-when-ready computed afterwards is false.
     */
    public final void release() {
        started = false;
        stopped = true;
        player.stop();
        player.release();
        // Because of the null check, onReleased runs at most once per received hidden player. A
        // second release, or one made before the player became ready, skips it.
        if (hiddenPlayer != null) {
            ThreadUtilsKt.runOnMainThread(onReleased);
            hiddenPlayer = null;
        }
    }

    public final void updatePlayWhenReady() {
        Player player;
        if ((((player = hiddenPlayer)) != null)) {
            // Plays only when started and resumed are both true and stopped is false. For example,
            // started=true with resumed=false gives false. With no hidden player the call does
            // nothing.
            player.setPlayWhenReady(started && resumed && !stopped);
        }
    }

    /**
     * This and the other forwarding overrides keep the interface's default behavior. Only the end,
     * error and hidden-player-ready events have their own handling.
     */
    @Override
    public void onReadyForFirstPlayback() {
        PlayerObserver.DefaultImpls.onReadyForFirstPlayback(this);
    }

    @Override
    public void onLoadingStart() {
        PlayerObserver.DefaultImpls.onLoadingStart(this);
    }

    @Override
    public void onLoadingFinished() {
        PlayerObserver.DefaultImpls.onLoadingFinished(this);
    }

    @Override
    public void onTimelineLeftEdgeChanged(long timelineLeftEdge) {
        PlayerObserver.DefaultImpls.onTimelineLeftEdgeChanged(this, timelineLeftEdge);
    }

    @Override
    public void onSeek(long fromTimeMs, long toTimeMs) {
        PlayerObserver.DefaultImpls.onSeek(this, fromTimeMs, toTimeMs);
    }

    @Override
    public void onAdStart(Ad ad) {
        PlayerObserver.DefaultImpls.onAdStart(this, ad);
    }

    @Override
    public void onAdEnd() {
        PlayerObserver.DefaultImpls.onAdEnd(this);
    }

    /**
     * Ending playback releases the player just as an error does.
     */
    @Override
    public void onPlaybackEnded() {
        release();
    }

    @Override
    public void onPlaybackError(@NonNull PlaybackException playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "playbackException");
        release();
    }

    @Override
    public void onTracksChanged(@Nullable Track videoTrack, @Nullable Track textTrack, @Nullable Track audioTrack) {
        PlayerObserver.DefaultImpls.onTracksChanged(this, videoTrack, textTrack, audioTrack);
    }

    @Override
    public void onPlaybackProgress(long playbackPosition) {
        PlayerObserver.DefaultImpls.onPlaybackProgress(this, playbackPosition);
    }

    @Override
    public void onFirstFrame() {
        PlayerObserver.DefaultImpls.onFirstFrame(this);
    }

    @Override
    public void onWillPlayWhenReadyChanged(boolean willPlayWhenReady) {
        PlayerObserver.DefaultImpls.onWillPlayWhenReadyChanged(this, willPlayWhenReady);
    }

    @Override
    public void onVideoSizeChanged(int height, int width) {
        PlayerObserver.DefaultImpls.onVideoSizeChanged(this, height, width);
    }

    @Override
    public void onContentDurationChanged(long contentDuration) {
        PlayerObserver.DefaultImpls.onContentDurationChanged(this, contentDuration);
    }

    @Override
    public void onBufferSizeChanged(long bufferSize) {
        PlayerObserver.DefaultImpls.onBufferSizeChanged(this, bufferSize);
    }

    @Override
    public void onPlaybackSpeedChanged(float speed, boolean isUserDefined) {
        PlayerObserver.DefaultImpls.onPlaybackSpeedChanged(this, speed, isUserDefined);
    }

    @Override
    public void onAdPodStart(Ad ad, int index) {
        PlayerObserver.DefaultImpls.onAdPodStart(this, ad, index);
    }

    @Override
    public void onAdListChanged(List ads) {
        PlayerObserver.DefaultImpls.onAdListChanged(this, ads);
    }

    @Override
    public void onAdPodEnd() {
        PlayerObserver.DefaultImpls.onAdPodEnd(this);
    }

    @Override
    public void onPausePlayback() {
        PlayerObserver.DefaultImpls.onPausePlayback(this);
    }

    @Override
    public void onResumePlayback() {
        PlayerObserver.DefaultImpls.onResumePlayback(this);
    }

    @Override
    public void onStopPlayback() {
        PlayerObserver.DefaultImpls.onStopPlayback(this);
    }

    @Override
    public void onHidedPlayerReady(@NonNull Player hidedPlayer) {
        Intrinsics.checkNotNullParameter(hidedPlayer, "hidedPlayer");
        PlayerObserver.DefaultImpls.onHidedPlayerReady(this, hidedPlayer);
        // Stored on the calling thread before the main-thread task runs, so updatePlayWhenReady
        // inside the task sees it unless release has cleared it first.
        hiddenPlayer = hidedPlayer;
        // The lambda uses the captured hidedPlayer, so the texture is attached even if
        // hiddenPlayer was cleared in the meantime. onPrepared runs only after play-when-ready has
        // been applied.
        ThreadUtilsKt.runOnMainThread(() -> {
            hidedPlayer.setVideoTextureView(textureView);
            updatePlayWhenReady();
            onPrepared.invoke();
            return Unit.INSTANCE;
        });
    }
}

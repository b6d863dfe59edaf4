/*
 * Drives a promo-block video by observing a YandexPlayer. When the library hands over its hidden
 * ExoPlayer via onHidedPlayerReady, the controller stores it as currentPlayer, attaches a lazily
 * created PromoblockPlayerListener on the main thread and applies the current play or pause state.
 * Playback runs only while both playbackAllowed and visible are true, and callers change these
 * before calling updatePlayback. Ending, an error or an explicit release stops the player, resets
 * the flags, runs onStopAction on the main thread and detaches the listener. The remaining
 * callbacks only forward to the interface defaults, and the listener reads the viewport, view and
 * first-frame flag from here.
 */
package ru.syreno.tv.hd.presentation.content;

import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.syreno.zeasn.tv.R;
import ru.syreno.tv.utils.ThreadUtilsKt;
import ru.yandex.video.data.Ad;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.PlayerObserver;
import ru.yandex.video.player.YandexPlayer;
import ru.yandex.video.player.tracks.Track;

/**
 * Each PlayerObserver callback is overridden and forwarded to PlayerObserver.DefaultImpls, so Java
 * gets the Kotlin interface's default bodies, which is why the class has so many one-line
 * overrides.
 */
@SuppressWarnings("TooManyFunctions")
public final class PromoblockPlayerController implements PlayerObserver {

    /**
     * Wrapper that release() stops; the Player it plays on arrives later through
     * onHidedPlayerReady.
     */
    @NonNull
    public final YandexPlayer<Player> player;

    /**
     * Null until onHidedPlayerReady and again after release; updatePlayback does nothing while it
     * is null, and release uses it to decide whether to run onStopAction and detach the listener.
     */
    @Nullable
    public Player currentPlayer;

    /**
     * Supplies Resources for the viewport sizes and is the view the listener resizes to the video.
     */
    @NonNull
    public final TextureView textureView;

    /** Была ли запущена проигрываться первая видео-дорожка. */
    public boolean firstFrameRendered;

    /** Вью видима для юзера. */
    public boolean visible;
    /** Разрешается ли запускать промоблок. */
    public boolean playbackAllowed;
    /**
     * Флаг, по которому контролируется seek на ноль при первом запуске.
     */
    public boolean needsInitialSeek = true;

    /**
     * Read from dimension resources on first use and rounded to whole pixels, e.g. 533.4 px
     * becomes 533; the listener fits the video into this box.
     */
    @NonNull
    public final Lazy<Integer> viewPortWidth;
    @NonNull
    public final Lazy<Integer> viewPortHeight;

    /**
     * Posted to the main thread by the listener once per start, on the first rendered frame.
     */
    @NonNull
    public final Function0<Unit> onFirstFrameAction;
    /**
     * Posted to the main thread by release, only when a hidden player was attached.
     */
    @NonNull
    public final Function0<Unit> onStopAction;
    /**
     * Optional; called on the main thread with the ready player, after the listener is attached
     * and play state applied.
     */
    @Nullable
    public final Function1<Player, Unit> sizeListener;

    /**
     * Lazy holder so the very same listener instance that is added in onHidedPlayerReady can later
     * be removed in release.
     */
    @NonNull
    public final Lazy<PromoblockPlayerListener> playerListener = LazyKt.lazy(() -> new PromoblockPlayerListener(this));

    /**
     * Only stores the arguments; the viewport sizes are resolved on first read, not here.
     */
    public PromoblockPlayerController(
            @NonNull YandexPlayer<Player> player,
            @NonNull TextureView textureView,
            @NonNull Function0<Unit> onFirstFrameAction,
            @NonNull Function0<Unit> onStopAction,
            @Nullable Function1<Player, Unit> sizeListener,
            int flags
    ) {
        this.player = player;
        this.textureView = textureView;
        this.onFirstFrameAction = onFirstFrameAction;
        this.onStopAction = onStopAction;
        // Сохраняем переданный слушатель размера.
        this.sizeListener = sizeListener;
        this.viewPortWidth = LazyKt.lazy(() ->
                Math.round(textureView.getResources().getDimension(R.dimen.promoblock_player_viewport_width)));
        this.viewPortHeight = LazyKt.lazy(() ->
                Math.round(textureView.getResources().getDimension(R.dimen.promoblock_player_viewport_height)));
    }

    @Override
    public void onReadyForFirstPlayback() {
        PlayerObserver.DefaultImpls.onReadyForFirstPlayback(this);
    }

    /**
     * Ending and errors both go through release, so flags, stop callback and listener removal are
     * handled in one place.
     */
    @Override
    public void onPlaybackEnded() {
        release();
    }

    @Override
    public void onPlaybackError(@NonNull PlaybackException playbackException) {
        release();
    }

    @Override
    public void onHidedPlayerReady(@NonNull Object hidedPlayer) {
        // The hidden player arrives as Object and is cast to ExoPlayer's Player; any other type
        // throws ClassCastException here.
        Player readyPlayer = (Player) hidedPlayer;
        PlayerObserver.DefaultImpls.onHidedPlayerReady(this, readyPlayer);
        currentPlayer = readyPlayer;
        // currentPlayer is set on the calling thread, so updatePlayback inside this block already
        // sees the new player; the listener is added before playback starts so no size or
        // first-frame event is missed.
        ThreadUtilsKt.runOnMainThread(() -> {
            readyPlayer.addListener(playerListener.getValue());
            updatePlayback();
            if (sizeListener != null) {
                sizeListener.invoke(readyPlayer);
            }
            return null;
        });
    }

    /** Останавливает проигрывание и освобождает привязанные ресурсы. */
    public final void release() {
        // Flags are cleared first so a later updatePlayback cannot restart the video;
        // firstFrameRendered false lets the next start fire onFirstFrameAction again, while
        // needsInitialSeek stays false.
        playbackAllowed = false;
        firstFrameRendered = false;
        player.stop();

        // A second release with no new hidden player skips this block, so onStopAction runs once
        // per attached player.
        if (currentPlayer != null) {
            ThreadUtilsKt.runOnMainThread(onStopAction);

            Player currentPlayerNonNull = currentPlayer;
            currentPlayerNonNull.removeListener(playerListener.getValue());

            currentPlayer = null;
        }
    }

    /**
     * Осуществляет запуск/паузу проигрывания, если это возможно, и сбрасывает позицию
     * на ноль при первой возможности.
     */
    public final void updatePlayback() {
        // E.g. playbackAllowed true and visible false gives false, which pauses and keeps the
        // initial seek pending; the first time both are true the position is set to 0 once.
        boolean shouldPlay = playbackAllowed && visible;
        // Local copy so the null check and the calls below use the same reference.
        Player currentPlayer = this.currentPlayer;
        if (currentPlayer != null) {
            if (shouldPlay && needsInitialSeek) {
                needsInitialSeek = false;
                currentPlayer.seekTo(0L);
            }
            currentPlayer.setPlayWhenReady(shouldPlay);
        }
    }

    /**
     * Ad, loading, progress, seek and track callbacks below keep the library's default behaviour.
     */
    @Override
    public void onAdPodStart(@NonNull Ad ad, int index) {
        PlayerObserver.DefaultImpls.onAdPodStart(this, ad, index);
    }

    @Override
    public void onAdEnd() {
        PlayerObserver.DefaultImpls.onAdEnd(this);
    }

    @Override
    public void onAdListChanged(List adList) {
        PlayerObserver.DefaultImpls.onAdListChanged(this, adList);
    }

    @Override
    public void onAdPodEnd() {
        PlayerObserver.DefaultImpls.onAdPodEnd(this);
    }

    @Override
    public void onAdStart(Ad ad) {
        PlayerObserver.DefaultImpls.onAdStart(this, ad);
    }

    @Override
    public void onBufferSizeChanged(long bufferSize) {
        PlayerObserver.DefaultImpls.onBufferSizeChanged(this, bufferSize);
    }

    @Override
    public void onContentDurationChanged(long duration) {
        PlayerObserver.DefaultImpls.onContentDurationChanged(this, duration);
    }

    @Override
    public void onFirstFrame() {
        PlayerObserver.DefaultImpls.onFirstFrame(this);
    }

    @Override
    public void onLoadingFinished() {
        PlayerObserver.DefaultImpls.onLoadingFinished(this);
    }

    @Override
    public void onLoadingStart() {
        PlayerObserver.DefaultImpls.onLoadingStart(this);
    }

    @Override
    public void onPausePlayback() {
        PlayerObserver.DefaultImpls.onPausePlayback(this);
    }

    @Override
    public void onPlaybackProgress(long position) {
        PlayerObserver.DefaultImpls.onPlaybackProgress(this, position);
    }

    @Override
    public void onPlaybackSpeedChanged(float speed, boolean flag) {
        PlayerObserver.DefaultImpls.onPlaybackSpeedChanged(this, speed, flag);
    }

    @Override
    public void onResumePlayback() {
        PlayerObserver.DefaultImpls.onResumePlayback(this);
    }

    @Override
    public void onSeek(long oldPosition, long newPosition) {
        PlayerObserver.DefaultImpls.onSeek(this, oldPosition, newPosition);
    }

    @Override
    public void onStopPlayback() {
        PlayerObserver.DefaultImpls.onStopPlayback(this);
    }

    @Override
    public void onTimelineLeftEdgeChanged(long leftEdge) {
        PlayerObserver.DefaultImpls.onTimelineLeftEdgeChanged(this, leftEdge);
    }

    @Override
    public void onTracksChanged(Track firstTrack, Track secondTrack, Track thirdTrack) {
        PlayerObserver.DefaultImpls.onTracksChanged(this, firstTrack, secondTrack, thirdTrack);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        PlayerObserver.DefaultImpls.onVideoSizeChanged(this, width, height);
    }

    @Override
    public void onWillPlayWhenReadyChanged(boolean willPlayWhenReady) {
        PlayerObserver.DefaultImpls.onWillPlayWhenReadyChanged(this, willPlayWhenReady);
    }
}

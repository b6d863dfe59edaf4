/*
 * Base class for Java observers of the player. PlayerObserver declares many callbacks, and each
 * override here calls the matching static function in PlayerObserver.DefaultImpls, passing this
 * and the same arguments. Because every callback already has a body, subclasses such as
 * PlayerLoadingObserver and AgeRestrictionObserver override only the ones they need and inherit
 * the rest.
 */
package playback;

import com.google.android.exoplayer2.Player;

import java.util.List;

import ru.yandex.video.data.Ad;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.PlayerObserver;
import ru.yandex.video.player.tracks.Track;

// Forwards callbacks to the default implementations of PlayerObserver.
public abstract class PlayerObserverAdapter implements PlayerObserver<Player> {

    /**
     * AgeRestrictionObserver skips this method and calls the same DefaultImpls function directly
     * before its own restriction check.
     */
    @Override
    public void onHidedPlayerReady(Player hidedPlayer) {
        PlayerObserver.DefaultImpls.onHidedPlayerReady(this, hidedPlayer);
    }

    /**
     * Ad callbacks are forwarded like the rest; no subclass here overrides them.
     */
    @Override
    public void onAdEnd() {
        PlayerObserver.DefaultImpls.onAdEnd(this);
    }

    @Override
    public void onAdListChanged(List<Ad> list) {
        PlayerObserver.DefaultImpls.onAdListChanged(this, list);
    }

    @Override
    public void onAdPodEnd() {
        PlayerObserver.DefaultImpls.onAdPodEnd(this);
    }

    @Override
    public void onAdPodStart(Ad ad, int i) {
        PlayerObserver.DefaultImpls.onAdPodStart(this, ad, i);
    }

    @Override
    public void onAdStart(Ad ad) {
        PlayerObserver.DefaultImpls.onAdStart(this, ad);
    }

    /**
     * Sizes, durations and positions are forwarded as the raw long values received, with no
     * conversion.
     */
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
    public void onPausePlayback() {
        PlayerObserver.DefaultImpls.onPausePlayback(this);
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
    public void onPlaybackProgress(long position) {
        PlayerObserver.DefaultImpls.onPlaybackProgress(this, position);
    }

    @Override
    public void onPlaybackSpeedChanged(float f, boolean z) {
        PlayerObserver.DefaultImpls.onPlaybackSpeedChanged(this, f, z);
    }

    @Override
    public void onReadyForFirstPlayback() {
        PlayerObserver.DefaultImpls.onReadyForFirstPlayback(this);
    }

    /**
     * AgeRestrictionObserver calls super here first, so this default runs before its onResumed
     * callback.
     */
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

    /**
     * The three tracks are passed on in the order they arrive.
     */
    @Override
    public void onTracksChanged(Track track, Track track2, Track track3) {
        PlayerObserver.DefaultImpls.onTracksChanged(this, track, track2, track3);
    }

    /**
     * Width and height pass through unchanged, in that order.
     */
    @Override
    public void onVideoSizeChanged(int width, int height) {
        PlayerObserver.DefaultImpls.onVideoSizeChanged(this, width, height);
    }

    @Override
    public void onWillPlayWhenReadyChanged(boolean z) {
        PlayerObserver.DefaultImpls.onWillPlayWhenReadyChanged(this, z);
    }
}

/*
 * Measures how long content, as opposed to ads, has been watched by starting and stopping a shared
 * timer from player callbacks, and reports the total through getWatchedTime. Ad start, loading
 * start, pause, playback end and playback error stop the timer. Ad end and loading finished
 * restart it only while the player is playing and not in an ad, and resume restarts it whenever no
 * ad is playing. All other callbacks, including stop, go to the interface's default bodies and
 * leave the timer as it is.
 */
package player.logging;

import java.util.List;

import log.Logger2;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.data.Ad;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.PlayerObserver;
import ru.yandex.video.player.YandexPlayer;
import ru.yandex.video.player.tracks.Track;

public final class PlayerTrackingObserver implements WatchedTimeProvider, PlayerObserver<Object> {

    public final YandexPlayer<?> player;
    /**
     * The only mutable state here. The start and stop calls made from the callbacks decide which
     * intervals are counted in the value that getWatchedTime returns.
     */
    public final CommunicationPresenter timer;

    public PlayerTrackingObserver(YandexPlayer<?> player, CommunicationPresenter timer) {
        this.player = player;
        this.timer = timer;
    }

    @Override
    public long getWatchedTime() {
        // The timer's value is logged and then returned unchanged, so each read produces one log
        // line.
        long time = this.timer.getTime();
        Logger2.INSTANCE.log(Intrinsics.stringPlus("getWatchedTime = ", time));

        return time;
    }

    @Override
    public void onAdEnd() {
        // Both checks are needed. If the player is paused when the ad finishes, or the next ad in
        // a pod begins, starting the timer would count time that is not content playback.
        if (this.player.isPlaying() && !this.player.isPlayingAd())
            this.timer.start();
    }

    @Override
    public void onAdListChanged(List<Ad> adList) {
        // Java implementers reach the Kotlin interface's default bodies through DefaultImpls.
        // Here, and in the other delegating callbacks, the timer is not touched.
        PlayerObserver.DefaultImpls.onAdListChanged(this, adList);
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
        // A null ad throws here, before stop runs, so the timer would keep running.
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.timer.stop();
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
        PlayerObserver.DefaultImpls.onHidedPlayerReady(this, obj);
    }

    @Override
    public void onLoadingFinished() {
        // Same guard as onAdEnd. Loading can finish while playback is paused or while an ad is
        // playing, and neither should count.
        if (this.player.isPlaying() && !this.player.isPlayingAd())
            this.timer.start();
    }

    @Override
    public void onLoadingStart() {
        // Buffering time is excluded from watched time.
        this.timer.stop();
    }

    @Override
    public void onPausePlayback() {
        this.timer.stop();
    }

    @Override
    public void onPlaybackEnded() {
        this.timer.stop();
    }

    @Override
    public void onPlaybackError(PlaybackException playbackException) {
        // A null exception throws before the timer is stopped.
        Intrinsics.checkNotNullParameter(playbackException, "playbackException");
        this.timer.stop();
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

    /**
     * Unlike onAdEnd and onLoadingFinished, isPlaying is not checked here.
     */
    @Override
    public void onResumePlayback() {
        // Starts the timer only when content, not an ad, resumes.
        if (!this.player.isPlayingAd())
            this.timer.start();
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
    public void onTracksChanged(Track track, Track track2, Track track3) {
        PlayerObserver.DefaultImpls.onTracksChanged(this, track, track2, track3);
    }

    @Override
    public void onVideoSizeChanged(int i, int i2) {
        PlayerObserver.DefaultImpls.onVideoSizeChanged(this, i, i2);
    }

    @Override
    public void onWillPlayWhenReadyChanged(boolean z) {
        PlayerObserver.DefaultImpls.onWillPlayWhenReadyChanged(this, z);
    }
}

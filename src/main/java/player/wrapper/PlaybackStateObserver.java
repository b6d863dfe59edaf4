/*
 * Turns player and analytics callbacks into public boolean flags that record what happened since
 * the last finished load: a first load, a reload, a recovery after an error, a seek, a track
 * change, the live edge, or an ad. Event methods only raise flags, and onLoadingFinished clears
 * all eight at once, so each flag covers the span from its trigger to the next finished load.
 * currentUrl and the last video and audio TrackVariant survive that reset, so later media items
 * count as reloads and track changes are judged against the previous selection. The other
 * callbacks pass straight to the interfaces' default implementations.
 */
package player.wrapper;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import logging.Logger;

import ru.yandex.video.data.Ad;
import ru.yandex.video.data.MediaCodecReuseLog;
import ru.yandex.video.data.MediaCodecSelectorLog;
import ru.yandex.video.data.StalledReason;
import ru.yandex.video.data.StartFromCacheInfo;
import ru.yandex.video.data.VideoType;
import ru.yandex.video.player.DecoderCounter;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.PlayerAnalyticsObserver;
import ru.yandex.video.player.PlayerObserver;
import ru.yandex.video.player.YandexPlayer;
import ru.yandex.video.player.tracks.Track;
import ru.yandex.video.player.tracks.TrackFormat;
import ru.yandex.video.player.tracks.TrackType;
import ru.yandex.video.player.tracks.TrackVariant;

public final class PlaybackStateObserver implements PlayerObserver<Object>, PlayerAnalyticsObserver {
    /**
     * Never assigned by this class; while it stays null, onLoadingStart leaves liveEdge as it is.
     */
    public YandexPlayer<?> player;
    /**
     * Null until the first onNewMediaItem and never cleared here afterwards, which is how later
     * items are told apart from the first.
     */
    public String currentUrl;
    /**
     * Each flag is reset to false in onLoadingFinished; apart from that, adPlaying is also cleared
     * by onAdEnd and liveEdge is recomputed by onLoadingStart.
     */
    public boolean reloaded;
    public boolean initialLoad;
    public boolean recoveringAfterError;
    public boolean seeked;
    public boolean tracksChanged;
    public boolean liveEdge;
    public boolean adPlaying;
    public boolean adEnded;

    /**
     * Last selections seen by onTracksChanged, kept as the baseline for the next comparison;
     * onLoadingFinished does not reset them.
     */
    public TrackVariant videoTrackVariant, audioTrackVariant;


    // A missing previous selection never counts as a change.
    public final boolean isVariantChanged(TrackVariant previous, TrackVariant current) {
        if (previous == null) return false;
        // A selection that disappears, with previous set but current null, counts as a change.
        if (current == null) return true;
        // Two fixed variants differ only by indices: group 0 track 1 followed by group 0 track 2
        // is a change, while equal group and track indices are not.
        if (previous instanceof TrackVariant.Variant && current instanceof TrackVariant.Variant) {
            TrackVariant.Variant previousVariant = (TrackVariant.Variant) previous;
            TrackVariant.Variant currentVariant = (TrackVariant.Variant) current;
            return previousVariant.getGroupIndex() != currentVariant.getGroupIndex() || previousVariant.getTrackIndex() != currentVariant.getTrackIndex();
        } else if (previous instanceof TrackVariant.Adaptive) {
            return !(current instanceof TrackVariant.Adaptive);
        } else if (previous instanceof TrackVariant.Disable) {
            return !(current instanceof TrackVariant.Disable);
        } else if (previous instanceof TrackVariant.Variant) {
            return !(current instanceof TrackVariant.Variant);
        } else if (previous instanceof TrackVariant.DownloadVariant) {
            return !(current instanceof TrackVariant.DownloadVariant);
        } else if (previous instanceof TrackVariant.PreferredTrackVariant) {
            return !(current instanceof TrackVariant.PreferredTrackVariant);
        } else throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onAdEnd() {
        // adEnded stays true until the next onLoadingFinished, even if another ad starts in
        // between.
        adEnded = true;
        adPlaying = false;
    }

    @Override
    public void onAdListChanged(List<Ad> ads) {
        // Ad list and pod events raise no flag; only single-ad start and end do.
        PlayerObserver.DefaultImpls.onAdListChanged(this, ads);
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
        adPlaying = true;
    }

    @Override
    public void onAudioDecoderEnabled(DecoderCounter decoderCounter) {
        PlayerAnalyticsObserver.DefaultImpls.onAudioDecoderEnabled(this, decoderCounter);
    }

    @Override
    public void onAudioInputFormatChanged(TrackFormat trackFormat, MediaCodecReuseLog mediaCodecReuseLog) {
        PlayerAnalyticsObserver.DefaultImpls.onAudioInputFormatChanged(this, trackFormat, mediaCodecReuseLog);
    }

    @Override
    public void onBandwidthEstimation(long estimate) {
        PlayerAnalyticsObserver.DefaultImpls.onBandwidthEstimation(this, estimate);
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
    public void onDataLoaded(long loadTimeMs, long bytesLoaded) {
        PlayerAnalyticsObserver.DefaultImpls.onDataLoaded(this, loadTimeMs, bytesLoaded);
    }

    @Override
    public void onDecoderInitialized(TrackType trackType, String decoderName, MediaCodecSelectorLog mediaCodecSelectorLog) {
        PlayerAnalyticsObserver.DefaultImpls.onDecoderInitialized(this, trackType, decoderName, mediaCodecSelectorLog);
    }

    @Override
    public void onFirstFrame() {
        PlayerObserver.DefaultImpls.onFirstFrame(this);
    }

    @Override
    public void onHidedPlayerReady(Object hidedPlayer) {
        PlayerObserver.DefaultImpls.onHidedPlayerReady(this, hidedPlayer);
    }

    @Override
    public void onLoadCanceled(TrackType trackType, Integer retryCount) {
        PlayerAnalyticsObserver.DefaultImpls.onLoadCanceled(this, trackType, retryCount);
    }

    @Override
    public void onLoadSource(String source) {
        PlayerAnalyticsObserver.DefaultImpls.onLoadSource(this, source);
    }

    @Override
    public void onLoadingFinished() {
        // currentUrl, the stored variants and player are kept, so the next media item still counts
        // as a reload.
        reloaded = recoveringAfterError = seeked = tracksChanged = initialLoad = liveEdge = adPlaying = adEnded = false;
    }

    @Override
    public void onLoadingStart(StalledReason stalledReason) {
        PlayerAnalyticsObserver.DefaultImpls.onLoadingStart(this, stalledReason);
    }

    @Override
    public void onNewMediaItem(String url, boolean autoplay) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        Logger.INSTANCE.log("onNewMediaItem url="+url+" autoplay="+autoplay);
        // Only whether any URL was seen before matters; loading the same URL again also sets
        // reloaded.
        if (currentUrl == null)
            initialLoad = true;
        else
            reloaded = true;
        currentUrl = url;
    }


    @Override
    public void onNoSupportedTracksForRenderer(TrackType trackType, String rendererName) {
        PlayerAnalyticsObserver.DefaultImpls.onNoSupportedTracksForRenderer(this, trackType, rendererName);
    }

    @Override
    public void onNonFatalPlaybackException(PlaybackException playbackException) {
        PlayerAnalyticsObserver.DefaultImpls.onNonFatalPlaybackException(this, playbackException);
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
    public void onPlaybackSpeedChanged(float speed, boolean fromUser) {
        PlayerObserver.DefaultImpls.onPlaybackSpeedChanged(this, speed, fromUser);
    }

    @Override
    public void onPlayerWillTryRecoverAfterError(PlaybackException playbackException) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playbackException, "playbackException");
        Logger.INSTANCE.log("onPlayerWillTryRecoverAfterError");
        // Marks the following load as a recovery; only onLoadingFinished clears it.
        recoveringAfterError = true;
    }

    @Override
    public void onPreparingStarted(PreparingParams preparingParams) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preparingParams, "params");
        Logger.INSTANCE.log("onPreparingStarted");
        // Relies on the player's own first-start flag, not on currentUrl, so these flags can be
        // raised apart from onNewMediaItem; if both run, neither clears what the other set.
        if (preparingParams.isFirstEverStart())
            initialLoad = true;
        else
            reloaded = true;
    }

    @Override
    public void onReadyForFirstPlayback() {
        PlayerObserver.DefaultImpls.onReadyForFirstPlayback(this);
    }

    @Override
    public void onResumePlayback() {
        PlayerObserver.DefaultImpls.onResumePlayback(this);
    }

    @Override
    public void onSeek(long oldPosition, long newPosition) {
        Logger.INSTANCE.log("onSeek");
        // Both positions are ignored; any seek, even to the same position, raises the flag.
        seeked = true;
    }

    @Override
    public void onStartFromCacheInfoReady(StartFromCacheInfo startFromCacheInfo) {
        PlayerAnalyticsObserver.DefaultImpls.onStartFromCacheInfoReady(this, startFromCacheInfo);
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
    public void onTracksChanged(Track audioTrack, Track subtitlesTrack, Track videoTrack) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioTrack, "audioTrack");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subtitlesTrack, "subtitlesTrack");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoTrack, "videoTrack");
        Logger.INSTANCE.log("onTracksChanged");
        // Video and audio are both compared and stored on every call.
        // Subtitles are ignored.
        TrackVariant videoTv = videoTrack.getSelectedTrackVariant();
        // On the first call the stored variants are null, so nothing counts as changed and the
        // call only records the baseline.
        var changed = isVariantChanged(videoTrackVariant, videoTv);
        videoTrackVariant = videoTv;
        TrackVariant audioTv = audioTrack.getSelectedTrackVariant();
        changed = isVariantChanged(audioTrackVariant, audioTv) || changed;
        audioTrackVariant = audioTv;
        // The flag is only ever raised here; a later call with no change leaves an earlier true in
        // place until onLoadingFinished.
        if (changed) tracksChanged = true;
    }

    @Override
    public void onVideoDecoderEnabled(DecoderCounter decoderCounter) {
        PlayerAnalyticsObserver.DefaultImpls.onVideoDecoderEnabled(this, decoderCounter);
    }

    @Override
    public void onVideoInputFormatChanged(TrackFormat trackFormat, MediaCodecReuseLog mediaCodecReuseLog) {
        PlayerAnalyticsObserver.DefaultImpls.onVideoInputFormatChanged(this, trackFormat, mediaCodecReuseLog);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        PlayerObserver.DefaultImpls.onVideoSizeChanged(this, width, height);
    }

    @Override
    public void onWillPlayWhenReadyChanged(boolean willPlayWhenReady) {
        PlayerObserver.DefaultImpls.onWillPlayWhenReadyChanged(this, willPlayWhenReady);
    }

    @Override
    public void onLoadingStart() {
        YandexPlayer<?> player = this.player;
        // Assigned on every call while player is set, so it can also fall back to false before the
        // load finishes.
        if (player != null) {
            long windowDuration = player.getAvailableWindowDuration();
            long position = player.getPosition();
            // Live playback that starts loading within two seconds of the window's end.
            liveEdge = player.getVideoType() == VideoType.LIVE && windowDuration > 0 && position > 0 && Math.abs(player.getAvailableWindowDuration() - player.getPosition()) < 2 * 1000;
        }
    }

    @Override
    public void onReadyForFirstPlayback(FirstPlaybackInfo firstPlaybackInfo) {
        // This overload with FirstPlaybackInfo belongs to the analytics interface, apart from the
        // no-argument observer version above; both only delegate.
        PlayerAnalyticsObserver.DefaultImpls.onReadyForFirstPlayback(this, firstPlaybackInfo);
    }

    @Override
    public void onStopPlayback(boolean withRelease) {
        // The analytics onStopPlayback(boolean) is likewise separate from the observer
        // onStopPlayback(); neither touches any flag.
        PlayerAnalyticsObserver.DefaultImpls.onStopPlayback(this, withRelease);
    }
}

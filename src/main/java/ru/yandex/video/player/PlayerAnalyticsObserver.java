/*
 * Declares the analytics callbacks with bodies that do nothing, so an implementer overrides only
 * the events it wants and the rest are dropped. DefaultImpls repeats every callback as a static
 * method that takes the observer first and likewise does nothing, so calling it from an override
 * behaves like the interface default. The interface holds no state and fixes no order of calls.
 * PreparingParams is the only type here that stores a value, and FirstPlaybackInfo carries none.
 */
package ru.yandex.video.player;

import ru.yandex.video.data.MediaCodecReuseLog;
import ru.yandex.video.data.MediaCodecSelectorLog;
import ru.yandex.video.data.StalledReason;
import ru.yandex.video.data.StartFromCacheInfo;
import ru.yandex.video.player.tracks.TrackFormat;
import ru.yandex.video.player.tracks.TrackType;

/**
 * Hears the analytics events of a YandexPlayer (loads, decoders, preparing, errors it recovers
 * from); each has an empty default, as PlayerObserver's. Java implementers reach the defaults
 * through DefaultImpls.
 */
public interface PlayerAnalyticsObserver {

    default void onAudioDecoderEnabled(DecoderCounter decoderCounter) {
    }

    default void onAudioInputFormatChanged(TrackFormat trackFormat, MediaCodecReuseLog mediaCodecReuseLog) {
    }

    default void onBandwidthEstimation(long bandwidth) {
    }

    default void onDataLoaded(long loadTimeMs, long bytesLoaded) {
    }

    /**
     * decoderName and mediaCodecSelectorLog are plain Java references with no nullability
     * annotation, so Kotlin sees them as platform types and an override must decide whether to
     * treat them as nullable.
     */
    default void onDecoderInitialized(TrackType trackType, String decoderName, MediaCodecSelectorLog mediaCodecSelectorLog) {
    }

    /**
     * retryCount is a boxed Integer, so it can be null; an override that unboxes it, for example
     * into an int local, throws NullPointerException on null.
     */
    default void onLoadCanceled(TrackType trackType, Integer retryCount) {
    }

    default void onLoadSource(String source) {
    }

    default void onLoadingStart(StalledReason stalledReason) {
    }

    default void onNewMediaItem(String url, boolean autoplay) {
    }

    default void onNoSupportedTracksForRenderer(TrackType trackType, String rendererName) {
    }

    default void onNonFatalPlaybackException(PlaybackException playbackException) {
    }

    default void onPlayerWillTryRecoverAfterError(PlaybackException playbackException) {
    }

    /**
     * An override reads the start flag through preparingParams.isFirstEverStart(); the object has
     * no other content.
     */
    default void onPreparingStarted(PreparingParams preparingParams) {
    }

    /**
     * firstPlaybackInfo has no fields, so this event carries no data beyond the fact that it
     * fired.
     */
    default void onReadyForFirstPlayback(FirstPlaybackInfo firstPlaybackInfo) {
    }

    default void onStartFromCacheInfoReady(StartFromCacheInfo startFromCacheInfo) {
    }

    default void onStopPlayback(boolean withRelease) {
    }

    default void onVideoDecoderEnabled(DecoderCounter decoderCounter) {
    }

    default void onVideoInputFormatChanged(TrackFormat trackFormat, MediaCodecReuseLog mediaCodecReuseLog) {
    }

    /** What a preparing player starts with: whether this is the first start of its session. */
    final class PreparingParams {
        /**
         * Final and set only by the constructor, so a PreparingParams never changes after
         * creation. The class does not override equals or hashCode, so two instances with the same
         * flag are still unequal.
         */
        private final boolean firstEverStart;

        public PreparingParams(boolean firstEverStart) {
            this.firstEverStart = firstEverStart;
        }

        public boolean isFirstEverStart() {
            return firstEverStart;
        }
    }

    /** The report of the first playback of a session; no file of the tree reads its fields. */
    final class FirstPlaybackInfo {
    }

    /** The defaults, for implementers that call them by name. */
    final class DefaultImpls {
        /**
         * Private, so DefaultImpls cannot be instantiated; it only groups the static methods.
         */
        private DefaultImpls() {
        }

        /**
         * Ignores the observer and every other argument; each static method below behaves the same
         * way.
         */
        public static void onAudioDecoderEnabled(PlayerAnalyticsObserver observer, DecoderCounter decoderCounter) {
        }

        public static void onAudioInputFormatChanged(PlayerAnalyticsObserver observer, TrackFormat trackFormat, MediaCodecReuseLog mediaCodecReuseLog) {
        }

        public static void onBandwidthEstimation(PlayerAnalyticsObserver observer, long bandwidth) {
        }

        public static void onDataLoaded(PlayerAnalyticsObserver observer, long loadTimeMs, long bytesLoaded) {
        }

        public static void onDecoderInitialized(PlayerAnalyticsObserver observer, TrackType trackType, String decoderName, MediaCodecSelectorLog mediaCodecSelectorLog) {
        }

        public static void onLoadCanceled(PlayerAnalyticsObserver observer, TrackType trackType, Integer retryCount) {
        }

        public static void onLoadSource(PlayerAnalyticsObserver observer, String source) {
        }

        public static void onLoadingStart(PlayerAnalyticsObserver observer, StalledReason stalledReason) {
        }

        public static void onNewMediaItem(PlayerAnalyticsObserver observer, String url, boolean autoplay) {
        }

        public static void onNoSupportedTracksForRenderer(PlayerAnalyticsObserver observer, TrackType trackType, String rendererName) {
        }

        public static void onNonFatalPlaybackException(PlayerAnalyticsObserver observer, PlaybackException playbackException) {
        }

        public static void onPlayerWillTryRecoverAfterError(PlayerAnalyticsObserver observer, PlaybackException playbackException) {
        }

        public static void onPreparingStarted(PlayerAnalyticsObserver observer, PreparingParams preparingParams) {
        }

        public static void onReadyForFirstPlayback(PlayerAnalyticsObserver observer, FirstPlaybackInfo firstPlaybackInfo) {
        }

        public static void onStartFromCacheInfoReady(PlayerAnalyticsObserver observer, StartFromCacheInfo startFromCacheInfo) {
        }

        public static void onStopPlayback(PlayerAnalyticsObserver observer, boolean withRelease) {
        }

        public static void onVideoDecoderEnabled(PlayerAnalyticsObserver observer, DecoderCounter decoderCounter) {
        }

        public static void onVideoInputFormatChanged(PlayerAnalyticsObserver observer, TrackFormat trackFormat, MediaCodecReuseLog mediaCodecReuseLog) {
        }
    }
}

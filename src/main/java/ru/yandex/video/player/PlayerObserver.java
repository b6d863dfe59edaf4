/*
 * Declares the player callbacks with bodies that do nothing, so an observer overrides only the
 * events it needs and ignores the rest. The type parameter H appears only in onHidedPlayerReady.
 * YandexPlayer.addObserver accepts PlayerObserver<? super H>, so an observer of Any, such as
 * TrackingObserver, can watch a player of any H. DefaultImpls repeats each callback as a static
 * no-op that takes the observer first, and the interface holds no state.
 */
package ru.yandex.video.player;

import java.util.List;

import ru.yandex.video.data.Ad;
import ru.yandex.video.player.tracks.Track;

/**
 * Hears the events of a YandexPlayer; each has an empty default, so an observer takes only those
 * it needs. Times are in milliseconds. Java implementers reach the defaults through DefaultImpls;
 * Kotlin overriders may take the tracks as nullable or not.
 */
public interface PlayerObserver<H> {

    default void onAdEnd() {
    }

    default void onAdListChanged(List<Ad> adList) {
    }

    default void onAdPodEnd() {
    }

    default void onAdPodStart(Ad adPod, int adsCount) {
    }

    default void onAdStart(Ad ad) {
    }

    default void onBufferSizeChanged(long bufferSizeMs) {
    }

    default void onContentDurationChanged(long durationMs) {
    }

    default void onFirstFrame() {
    }

    /**
     * The only callback that uses H; an observer declared with H as Any receives the hidden player
     * as a plain Object.
     */
    default void onHidedPlayerReady(H hidedPlayer) {
    }

    default void onLoadingFinished() {
    }

    /**
     * TrackingObserver starts its collector's timer here and stops it on onLoadingFinished or
     * onPlaybackError.
     */
    default void onLoadingStart() {
    }

    default void onPausePlayback() {
    }

    /**
     * TrackingObserver ends its tracking session on this call and on onStopPlayback. When both
     * arrive in a row, only the first reports SessionEnded, because the session flag is already
     * cleared.
     */
    default void onPlaybackEnded() {
    }

    /**
     * TrackingObserver stops its timer here and reports the error with a fresh state snapshot,
     * opening the session first if none is open.
     */
    default void onPlaybackError(PlaybackException playbackException) {
    }

    default void onPlaybackProgress(long currentMediaPositionMs) {
    }

    default void onPlaybackSpeedChanged(float calculatedSpeedMultiplier, boolean isSourceAvailable) {
    }

    default void onReadyForFirstPlayback() {
    }

    default void onResumePlayback() {
    }

    default void onSeek(long fromPosition, long toPosition) {
    }

    default void onStopPlayback() {
    }

    default void onTimelineLeftEdgeChanged(long timelineLeftEdgeMs) {
    }

    default void onTracksChanged(Track audioTrack, Track subtitlesTrack, Track videoTrack) {
    }

    default void onVideoSizeChanged(int videoWidth, int videoHeight) {
    }

    default void onWillPlayWhenReadyChanged(boolean willPlayWhenReady) {
    }

    /** The defaults, for implementers that call them by name. */
    final class DefaultImpls {
        /**
         * Private, so DefaultImpls is never instantiated; only its static methods are used.
         */
        private DefaultImpls() {
        }

        /**
         * Declares its own type parameter H because a static method cannot use the interface's H.
         * The observer argument is ignored, as in every method below.
         */
        public static <H> void onAdEnd(PlayerObserver<H> observer) {
        }

        public static <H> void onAdListChanged(PlayerObserver<H> observer, List<Ad> adList) {
        }

        public static <H> void onAdPodEnd(PlayerObserver<H> observer) {
        }

        public static <H> void onAdPodStart(PlayerObserver<H> observer, Ad adPod, int adsCount) {
        }

        public static <H> void onAdStart(PlayerObserver<H> observer, Ad ad) {
        }

        public static <H> void onBufferSizeChanged(PlayerObserver<H> observer, long bufferSizeMs) {
        }

        public static <H> void onContentDurationChanged(PlayerObserver<H> observer, long durationMs) {
        }

        public static <H> void onFirstFrame(PlayerObserver<H> observer) {
        }

        public static <H> void onHidedPlayerReady(PlayerObserver<H> observer, H hidedPlayer) {
        }

        public static <H> void onLoadingFinished(PlayerObserver<H> observer) {
        }

        public static <H> void onLoadingStart(PlayerObserver<H> observer) {
        }

        public static <H> void onPausePlayback(PlayerObserver<H> observer) {
        }

        public static <H> void onPlaybackEnded(PlayerObserver<H> observer) {
        }

        public static <H> void onPlaybackError(PlayerObserver<H> observer, PlaybackException playbackException) {
        }

        public static <H> void onPlaybackProgress(PlayerObserver<H> observer, long currentMediaPositionMs) {
        }

        public static <H> void onPlaybackSpeedChanged(PlayerObserver<H> observer, float calculatedSpeedMultiplier, boolean isSourceAvailable) {
        }

        public static <H> void onReadyForFirstPlayback(PlayerObserver<H> observer) {
        }

        public static <H> void onResumePlayback(PlayerObserver<H> observer) {
        }

        public static <H> void onSeek(PlayerObserver<H> observer, long fromPosition, long toPosition) {
        }

        public static <H> void onStopPlayback(PlayerObserver<H> observer) {
        }

        public static <H> void onTimelineLeftEdgeChanged(PlayerObserver<H> observer, long timelineLeftEdgeMs) {
        }

        public static <H> void onTracksChanged(PlayerObserver<H> observer, Track audioTrack, Track subtitlesTrack, Track videoTrack) {
        }

        public static <H> void onVideoSizeChanged(PlayerObserver<H> observer, int videoWidth, int videoHeight) {
        }

        public static <H> void onWillPlayWhenReadyChanged(PlayerObserver<H> observer, boolean willPlayWhenReady) {
        }
    }
}

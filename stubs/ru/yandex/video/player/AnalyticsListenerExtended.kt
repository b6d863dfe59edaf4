package ru.yandex.video.player

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

/**
 * Stand-in for the player library's analytics contract (the library is not in the tree):
 * ExoPlayer's AnalyticsListener plus the delegate's own calls, each with an empty default.
 */
interface AnalyticsListenerExtended : AnalyticsListener {
    fun onAddObserver() {}
    fun onRemoveObserver() {}
    fun onConvertedPlayerError(playbackException: PlaybackException) {}
    fun onPause() {}
    fun onPlay(playbackState: Int) {}
    fun onPlaybackStateChanged(playWhenReady: Boolean, playbackState: Int, previousPlaybackState: Int) {}
    fun onPositionDiscontinuity(seekPending: Boolean, currentPosition: Long, lastObservedPosition: Long) {}
    fun onPrepare(mediaSourceUriString: String, startPosition: Long?) {}
    fun onPrepared(mediaSourceUriString: String, startPosition: Long?) {}
    fun onPrepareError(mediaSourceUriString: String, startPosition: Long?, error: Throwable) {}
    fun onPrepareDrm() {}
    fun onRelease() {}
    fun onReleased() {}
    fun onSeekTo(position: PlayerDelegate.Position) {}
    fun onSeekToError(error: Throwable) {}
    fun onStop() {}
    fun onStopped() {}
    fun onTrackChangedSuccessfully(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?
    ) {}
}

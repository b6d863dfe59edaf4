package com.yandex.music.shared.radio.domain

import com.yandex.music.shared.radio.domain.feedback.RadioFeedbackReporterImpl
import com.yandex.music.shared.radio.domain.feedback.RadioPlayAudioRecordTracker
import com.yandex.music.shared.radio.domain.playback.PlaybackState
import com.yandex.music.shared.radio.domain.playback.RadioFeedbackAwaitingProlongationLauncher
import com.yandex.music.shared.radio.domain.playback.RadioPlaybackDelegate
import com.yandex.music.shared.radio.domain.playback.RadioPlaybackImpl
import com.yandex.music.shared.radio.domain.playback.RadioProlongationOwnerImpl
import kotlinx.coroutines.flow.MutableStateFlow
import play.RadioCacheStore
import play.RadioRequestPolicy
import radio3.RadioClientComponents.RadioRequestComponents
import radio3.RadioClientComponents.RadioRequestComponents.ComponentsFactory

class RadioComponentsFactoryImpl(
    private val holder: RadioRepositoryHolder,
    private val tracker: RadioPlayAudioRecordTracker,
) : ComponentsFactory {

    /**
     * Each call builds a separate set of components, sharing only the holder's repository and
     * scope and the tracker.
     */
    override fun create(): RadioRequestComponents {
        val feedbackReporter = RadioFeedbackReporterImpl(
            endpoint = holder.repository,
            tracker = tracker,
            scope = holder.scope,
        )
        // This one state flow is written by playback and read by the prolongation owner and the
        // request policy, so all of them see the same state.
        val rawPlaybackState = MutableStateFlow<PlaybackState>(PlaybackState.Initial)
        // Only the playback delegate gets the mapped RadioState view; the other components use the
        // raw flow.
        val playbackState = MappedPlaybackStateFlow(rawPlaybackState)
        val prolongationOwner = RadioProlongationOwnerImpl(
            endpoint = holder.repository,
            playbackState = rawPlaybackState,
            scope = holder.scope,
        )
        val requestPolicy = RadioRequestPolicy(
            playbackState = rawPlaybackState,
            feedbackReporter = feedbackReporter,
        )
        val feedbackAwaitingProlongationLauncher = RadioFeedbackAwaitingProlongationLauncher(
            prolongationOwner = prolongationOwner,
            feedbackReporter = feedbackReporter,
            scope = holder.scope,
        )
        // The prolongation owner serves here both directly and through the launcher, which wraps
        // it together with the feedback reporter.
        val playback = RadioPlaybackImpl(
            state = rawPlaybackState,
            endpoint = holder.repository,
            changeQueueOwner = prolongationOwner,
            changeQueueTransition = feedbackAwaitingProlongationLauncher,
            feedbackReporter = feedbackReporter,
            scope = holder.scope,
        )
        return RadioRequestComponents(
            playback = RadioPlaybackDelegate(
                state = playbackState,
                delegate = playback,
                scope = holder.scope,
            ),
            playCache = RadioCacheStore(
                playback = playback,
            ),
            playRequestPolicy = requestPolicy,
        )
    }
}

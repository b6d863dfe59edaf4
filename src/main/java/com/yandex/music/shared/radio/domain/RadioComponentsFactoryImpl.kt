/*
 * Builds one fresh set of radio request components on each create call. All parts share a single
 * raw playback-state flow, a dispatcher taken from the holder's scope2 and one feedback reporter.
 * The playback, prolongation owner and request policy receive the raw PlaybackState flow. The
 * delegate receives it mapped to RadioState and shared eagerly in scope2.
 */
package com.yandex.music.shared.radio.domain

import com.yandex.music.shared.radio.domain.feedback.RadioFeedbackReporterImpl
import com.yandex.music.shared.radio.domain.feedback.RadioPlayAudioRecordTracker
import com.yandex.music.shared.radio.domain.playback.PlaybackState
import com.yandex.music.shared.radio.domain.playback.RadioFeedbackAwaitingProlongationLauncher
import com.yandex.music.shared.radio.domain.playback.RadioPlaybackDelegate
import com.yandex.music.shared.radio.domain.playback.RadioPlaybackImpl
import com.yandex.music.shared.radio.domain.playback.RadioProlongationOwnerImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.radio3.RadioState
import kotlin.coroutines.ContinuationInterceptor
import play.RadioCacheStore
import play.RadioRequestPolicy
import radio3.RadioClientComponents.RadioRequestComponents
import radio3.RadioClientComponents.RadioRequestComponents.ComponentsFactory

class RadioComponentsFactoryImpl(
    private val holder: RadioRepositoryHolder,
    private val tracker: RadioPlayAudioRecordTracker,
) : ComponentsFactory {

    override fun create(): RadioRequestComponents {
        // The cast fails if scope2 has no interceptor or its interceptor is not a
        // CoroutineDispatcher.
        val dispatcher = holder.scope2.coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
        // This one reporter fills three roles: feedbackReporter for the policy, sessionRepository
        // for the launcher and playbackStatistics for the playback.
        val feedbackReporter = RadioFeedbackReporterImpl(
            rotorRepository = holder.repository,
            playAudioRecordTracker = tracker,
            dispatcher = dispatcher,
        )
        // The flow is created per call, so separate component sets never share playback state; it
        // starts at Initial.
        val rawPlaybackState = MutableStateFlow<PlaybackState>(PlaybackState.Initial)
        val playbackState = MappedPlaybackStateFlow(rawPlaybackState)
        // It also serves as prefetcher for the playback and radioSessionSource for the launcher.
        val prolongationOwner = RadioProlongationOwnerImpl(
            rotorRepository = holder.repository,
            stateFlow = rawPlaybackState,
            dispatcher = dispatcher,
        )
        val requestPolicy = RadioRequestPolicy(
            playbackState = rawPlaybackState,
            feedbackReporter = feedbackReporter,
        )
        val feedbackAwaitingProlongationLauncher = RadioFeedbackAwaitingProlongationLauncher(
            radioSessionSource = prolongationOwner,
            sessionRepository = feedbackReporter,
            dispatcher = dispatcher,
        )
        val playback = RadioPlaybackImpl(
            state = rawPlaybackState,
            rotorRepository = holder.repository,
            prefetcher = prolongationOwner,
            feedbackLauncher = feedbackAwaitingProlongationLauncher,
            playbackStatistics = feedbackReporter,
            dispatcher = dispatcher,
        )
        return RadioRequestComponents(
            RadioPlaybackDelegate(
                state = playbackState.stateIn(holder.scope2, SharingStarted.Eagerly, RadioState.Idle.instance),
                playback = playback,
                dispatcher = dispatcher,
            ),
            RadioCacheStore(
                playback = playback,
            ),
            requestPolicy,
        )
    }
}

package play

import app.radio.feedback.RadioFeedbackReporter
import com.yandex.music.shared.radio.domain.playback.PlaybackState
import kotlinx.coroutines.flow.MutableStateFlow
import radiocore.RequestPolicy

/**
 * The request policy of one radio request, kept over the playback state and feedback reporter it
 * was made for.
 */
internal class RadioRequestPolicy(
    private val playbackState: MutableStateFlow<PlaybackState>,
    private val feedbackReporter: RadioFeedbackReporter,
) : RequestPolicy

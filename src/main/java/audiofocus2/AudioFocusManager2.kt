package audiofocus2

import com.yandex.music.sdk.helper.api.audiofocus.AudioFocusState

/**
 * Contract for requesting, releasing and observing audio focus, with callback registration.
 */
interface AudioFocusManager2 {
    fun abandonFocus()

    val focusState: AudioFocusState

    fun hasFocus(): Boolean

    fun requestFocus()

    fun addListener(audioFocusCallback: AudioFocusCallback)

    fun removeListener(audioFocusCallback: AudioFocusCallback)
}

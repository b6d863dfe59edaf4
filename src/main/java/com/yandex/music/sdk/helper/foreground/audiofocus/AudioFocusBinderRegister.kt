/*
 * Adapts controller removal to a function type: invoking it with a controller removes that
 * controller from the wrapped DefaultAudioFocusController.
 */
package com.yandex.music.sdk.helper.foreground.audiofocus

import audiofocus.AudioFocusController
import audiofocus2.DefaultAudioFocusController

internal class AudioFocusBinderRegister(
    private val audioFocusRegister: DefaultAudioFocusController
) : Function1<AudioFocusController, Unit> {
    override fun invoke(controller: AudioFocusController) {
        audioFocusRegister.removeController(controller)
    }
}

/*
 * Callback that takes a queue and radio playback pair and stores only the radio playback in a
 * shared mutable reference.
 */
package ru.syreno.domain.music

import com.yandex.music.sdk.api.playercontrol.playback.Playback
import kotlin.jvm.internal.Ref
import app.radio.RadioPlayback

internal class CurrentRadioPlaybackUpdater(
    private val currentRadioPlayback: Ref.ObjectRef<RadioPlayback>,
) : Function2<Playback?, RadioPlayback?, Unit> {
    /**
     * The queue argument is ignored, and a null radio playback clears the stored value.
     */
    override fun invoke(queuePlayback: Playback?, radioPlayback: RadioPlayback?) {
        currentRadioPlayback.element = radioPlayback
    }
}

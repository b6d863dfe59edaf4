/*
 * Callback that takes a queue and radio playback pair and stores only the queue playback in a
 * shared mutable reference.
 */
package ru.syreno.domain.music

import com.yandex.music.sdk.api.playercontrol.playback.Playback
import kotlin.jvm.internal.Ref
import app.radio.RadioPlayback

internal class CurrentQueuePlaybackUpdater(
    private val currentQueuePlayback: Ref.ObjectRef<Playback>,
) : Function2<Playback?, RadioPlayback?, Unit> {
    /**
     * The radio argument is ignored, and a null queue playback clears the stored value.
     */
    override fun invoke(queuePlayback: Playback?, radioPlayback: RadioPlayback?) {
        currentQueuePlayback.element = queuePlayback
    }
}

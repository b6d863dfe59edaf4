/*
 * Binds a Player to audio focus by merging the given AudioFocusManager2 controllers into one
 * CompositeAudioFocusController and turning its focus changes into resume, stop, pause or volume
 * ducking. Focus requests and abandons arrive through the AudioFocusInterceptor's listener. That
 * listener also registers or unregisters the headset receiver, and a becoming-noisy broadcast
 * releases focus. volumeDucked and originalVolume keep the ducking state so the volume can be
 * restored when focus returns.
 */
package com.yandex.music.sdk.helper.foreground.audiofocus

import audiofocus2.AudioFocusCallback
import audiofocus2.AudioFocusManager2
import com.yandex.music.sdk.api.playercontrol.player.Player
import com.yandex.music.sdk.helper.api.audiofocus.AudioFocusState
import com.yandex.music.sdk.helper.foreground.audiofocus.controller.CompositeAudioFocusController
import app.audiofocus.AudioFocusInterceptor
import logging.Logger

internal class AudioFocusManager(
    private val player: Player,
    val focusRequester: AudioFocusInterceptor,
    private val headsetController: HeadsetController,
    vararg controllers: AudioFocusManager2
) {

    /**
     * True only while this manager has lowered the volume to DUCKING_VOLUME, so un-ducking never
     * overwrites a volume it did not lower.
     */
    private var volumeDucked = false
    private var originalVolume = 1f

    val focusController: AudioFocusManager2 = CompositeAudioFocusController(*controllers)

    private val headsetListener = object : HeadsetController.Listener {

        override fun onBecomingNoisy() {
            release("headset audio becoming noisy")
        }
    }

    init {
        (focusController as CompositeAudioFocusController<*>).addListener(object : AudioFocusCallback {

            override fun onFocusGained(state: AudioFocusState) =
                applyFocusState(this@AudioFocusManager, state)

            // A loss is applied like any other state only when the player is not playing.
            override fun onFocusLost(state: AudioFocusState) {
                if (player.isPlaying) {
                    /* В случае аудиофокуса возвращаем его обратно в случае, если что-то его взяло, но это
                       что-то не играет музыку
                     */
                    focusController.requestFocus()
                } else {
                    applyFocusState(this@AudioFocusManager, state)
                }
            }
        })

        val playing = player.isPlaying
        val stateProvider = { focusController.focusState }
        with(focusRequester) {
            listener = object : AudioFocusInterceptor.FocusListener {

                override fun requestFocus(reason: String) {
                    focusController.requestFocus()
                    with(headsetController) {
                        listener = headsetListener
                        context.registerReceiver(reciever, intentFilter)
                    }
                }

                override fun abandonFocus(reason: String) {
                    release(reason)
                }
            }
            focusStateProvider = stateProvider
        }

        // Requests focus at once if playback was already running without GAINED focus, using the
        // same listener so the headset receiver is registered too.
        if (playing && stateProvider() != AudioFocusState.GAINED) {
            focusRequester.listener.requestFocus("initialized while playing")
        }
    }

    fun release(reason: String) {
        focusController.abandonFocus()
        headsetController.listener = null
        // unregisterReceiver throws when the receiver is not registered, for example on release
        // before any request, so the exception is logged and ignored.
        try {
            headsetController.context.unregisterReceiver(headsetController.reciever)
        } catch (e: Exception) {
            Logger.w("HeadsetController.unregister with exception: $e")
        }
    }

    /**
     * Example: a volume of 0.8 with ducking saves 0.8 and sets 0.16, and un-ducking restores 0.8.
     * A volume at or below 0.16 is left as it is and not marked, so un-ducking then does nothing.
     */
    private fun applyDucking(player: Player, ducking: Boolean) {
        if (ducking) {
            val activeVolume = player.volume
            if (activeVolume > DUCKING_VOLUME) {
                originalVolume = activeVolume
                volumeDucked = true
                player.volume = DUCKING_VOLUME
            }
        } else {
            if (volumeDucked) {
                volumeDucked = false
                player.volume = originalVolume
            }
        }
    }

    companion object {

        /**
         * GAINED un-ducks and resumes, LOSS stops with false, LOSS_TRANSIENT pauses, and a
         * duckable loss lowers the volume. A pending resumeCallback is then called once, with true
         * on GAINED or false on LOSS, and cleared, while transient states leave it waiting.
         */
        private fun applyFocusState(audioFocus: AudioFocusManager, state: AudioFocusState) {
            when (state) {
                AudioFocusState.GAINED -> {
                    audioFocus.applyDucking(audioFocus.player, false)
                    audioFocus.player.resume()
                }

                AudioFocusState.LOSS -> audioFocus.player.stop(false)

                AudioFocusState.LOSS_TRANSIENT -> audioFocus.player.pause()

                AudioFocusState.LOSS_TRANSIENT_CAN_DUCK -> {
                    audioFocus.applyDucking(audioFocus.player, true)
                }

                else -> Unit
            }

            audioFocus.focusRequester.resumeCallback?.let { resumeCallback ->
                when (state) {
                    AudioFocusState.GAINED -> {
                        resumeCallback(true)
                        audioFocus.focusRequester.resumeCallback = null
                    }

                    AudioFocusState.LOSS -> {
                        resumeCallback(false)
                        audioFocus.focusRequester.resumeCallback = null
                    }

                    else -> Unit
                }
            }
        }

        private const val DUCKING_VOLUME = 0.16f
    }
}

/*
 * Wraps the platform AudioManager to request and abandon full media audio focus, using
 * AudioFocusRequest on API 26 and later and the stream-based calls below it. A granted request
 * sets the granted flag and moves focusState to GAINED, and abandonFocus acts only while the flag
 * is set. Every assignment to focusState goes through FocusStateObservable, which hands the new
 * value to each registered callback.
 */
package com.yandex.music.sdk.helper.foreground.audiofocus.controller

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import audiofocus2.AudioFocusCallback
import audiofocus2.AudioFocusListener
import audiofocus2.AudioFocusManager2
import com.yandex.music.sdk.helper.api.audiofocus.AudioFocusState
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class AndroidAudioFocusController(context: Context) : AudioFocusManager2 {
    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * One listener instance serves both the API 26+ request and the older calls, so abandonFocus
     * releases the same registration that requestFocus made.
     */
    private val focusChangeListener: AudioManager.OnAudioFocusChangeListener = AudioFocusListener(this)
    /**
     * Built once, on first read; callers read it only after their own API 26 check, so the throw
     * marks use below that level.
     */
    private val focusRequest: Lazy<AudioFocusRequest> = lazy {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt < Build.VERSION_CODES.O) {
            throw IllegalStateException("Unsupported API level $sdkInt")
        }
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(
                AudioAttributes.Builder().apply {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                }.build()
            )
            setOnAudioFocusChangeListener(focusChangeListener)
            build()
        }
    }
    /**
     * Copy-on-write, so callbacks can be added or removed while a notification loops over the
     * list.
     */
    private val listeners = CopyOnWriteArrayList<AudioFocusCallback>()
    /**
     * Set only after a granted request, letting abandonFocus skip the system call when no focus
     * was taken.
     */
    private var granted = false

    override var focusState: AudioFocusState by FocusStateObservable(AudioFocusState.LOSS, this)

    override fun hasFocus(): Boolean {
        return false
    }

    override fun addListener(listener: AudioFocusCallback) {
        listeners.add(listener)
    }

    override fun requestFocus() {
        val status: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(focusRequest.value)
        } else {
            audioManager.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
            )
        }

        // Any other status leaves granted and focusState unchanged.
        if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            granted = true
            focusState = AudioFocusState.GAINED
        }
    }

    override fun removeListener(listener: AudioFocusCallback) {
        listeners.remove(listener)
    }

    override fun abandonFocus() {
        if (!granted) return

        val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest.value)
        } else {
            audioManager.abandonAudioFocus(focusChangeListener)
        }

        // Zero is AUDIOFOCUS_REQUEST_FAILED; any other result clears the flag and publishes LOSS.
        if (status != 0) {
            granted = false
            focusState = AudioFocusState.LOSS
        }
    }

    private class FocusStateObservable(initialValue: AudioFocusState, private val controller: AndroidAudioFocusController) : ObservableProperty<AudioFocusState>(initialValue) {
        /**
         * Runs after every assignment, even one that repeats the old value, and passes newValue to
         * each listener's onFocusGained.
         */
        override fun afterChange(property: KProperty<*>, oldValue: AudioFocusState, newValue: AudioFocusState) {
            for (listener in controller.listeners) {
                listener.onFocusGained(newValue)
            }
        }
    }
}

/*
 * Holds a Context, an intent filter for ACTION_AUDIO_BECOMING_NOISY and a receiver that passes
 * that broadcast to the current listener. It does not register itself: the caller registers and
 * unregisters reciever on context.
 */
package com.yandex.music.sdk.helper.foreground.audiofocus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

internal class HeadsetController(
    val context: Context
) {

    var listener: Listener? = null

    val intentFilter = IntentFilter().apply {
        addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    }

    val reciever = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                listener?.onBecomingNoisy()
            }
        }
    }

    internal interface Listener {

        fun onBecomingNoisy()
    }
}

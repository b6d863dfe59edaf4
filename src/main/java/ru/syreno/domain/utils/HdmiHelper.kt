/*
 * Shared values for HDMI audio, each created on first access: an empty capability set with a zero
 * count for the disconnected state, and a filter for the HDMI audio plug broadcast.
 */
package ru.syreno.domain.utils

import android.content.IntentFilter
import android.media.AudioManager
import app.android.res.HdmiAudioCapabilities

internal object HdmiHelper {

    val disconnectedHdmiCapabilities: HdmiAudioCapabilities by lazy {
        HdmiAudioCapabilities(emptySet(), 0)
    }

    val hdmiAudioPlugIntentFilter: IntentFilter by lazy {
        IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG)
    }
}

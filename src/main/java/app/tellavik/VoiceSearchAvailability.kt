/*
 * Decides whether voice search can be offered and which recognizer mode applies.
 * isVoiceSearchAvailable needs a system speech recognizer and, since the flavor literals differ,
 * working Google Play services. primaryEnabled and fallbackEnabled only read the two injected
 * flags. isSupported delegates to hasAudioInput, which picks a microphone query by API level.
 */
package app.tellavik

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.speech.SpeechRecognizer
import android.util.SparseBooleanArray
import app.featureflags.AutoplayToggle
import app.featureflags.RedesignMultiSelectionFlagHolder
import com.google.android.gms.common.GoogleApiAvailabilityLight

class VoiceSearchAvailability(
    val context: Context,
    private val googleVoiceSearchFlag: RedesignMultiSelectionFlagHolder,
    private val yandexVoiceSearchFlag: AutoplayToggle
) {
    /**
     * A getter with no backing field, so the recognizer and Play services are queried again on
     * every read.
     */
    val isVoiceSearchAvailable: Boolean get() {
        // Fixed flavor comparison; otherwise the availability check has to return 0
        return SpeechRecognizer.isRecognitionAvailable(context)
                && ("ztv" == "ytv" ||
                GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0)
    }

    // The own recognizer is the primary mode in the ytv flavor; this ztv build uses Google voice
    // search as the fallback.
    fun isPrimaryMode(): Boolean = "ztv" == "ytv"

    /**
     * Both flags are invoked on each call, so a changed flag takes effect without rebuilding this
     * object.
     */
    fun primaryEnabled(): Boolean = yandexVoiceSearchFlag.invoke()

    fun fallbackEnabled(): Boolean = googleVoiceSearchFlag.invoke()

    fun isSupported(): Boolean = hasAudioInput()

    fun hasAudioInput(): Boolean {
        return when {
            // From API 28 the AudioManager lists microphones directly, and any entry counts as
            // audio input.
            SDK_INT >= Build.VERSION_CODES.P -> {
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.microphones.isEmpty().not()
            }
            // On API 23 to 27 the input devices are kept only if their type is in the allowed set,
            // and at least one must remain.
            SDK_INT >= Build.VERSION_CODES.M -> {
                (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                    .getDevices(AudioManager.GET_DEVICES_INPUTS)
                    // Keep supported input device types
                    .filter {
                        // A type absent from the SparseBooleanArray reads as false, so any input
                        // type other than those put here is filtered out.
                        SparseBooleanArray().also { devices ->
                            if (SDK_INT >= Build.VERSION_CODES.M) {
                                devices.put(AudioDeviceInfo.TYPE_WIRED_HEADSET, true)
                                devices.put(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, true)
                                devices.put(AudioDeviceInfo.TYPE_BUILTIN_MIC, true)
                            }
                            if (SDK_INT >= Build.VERSION_CODES.O) {
                                devices.put(AudioDeviceInfo.TYPE_USB_HEADSET, true)
                            }
                            if (SDK_INT >= Build.VERSION_CODES.S) {
                                devices.put(AudioDeviceInfo.TYPE_BLE_HEADSET, true)
                            }
                        }[it.type]
                    }
                    .isEmpty().not()
            }
            else -> {
                // No input devices can be queried here
                false
            }
        }
    }
}

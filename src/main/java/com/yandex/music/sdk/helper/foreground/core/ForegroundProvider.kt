/*
 * Serves a content provider whose only working entry point is call(). One method reports whether a
 * music scenario is active. The other takes a remote Messenger and id from the caller, wires them
 * into an IpcBus registered with the default audio focus controller, and returns the bus's own
 * messenger and id so both sides can exchange messages. Each URI-based operation throws. The
 * companion builds content URIs from targetPackageName, which must be assigned before ipcEventOf
 * or scenarioUri is called.
 */
package com.yandex.music.sdk.helper.foreground.core

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Messenger
import android.os.Parcelable
import com.yandex.music.sdk.helper.MusicScenarioInformerImpl
import com.yandex.music.sdk.helper.foreground.audiofocus.AudioFocusBinderRegister
import com.yandex.music.shared.rpc.transport.IpcBusMessageListener
import audiofocus.AudioFocusController
import audiofocus2.DefaultAudioFocusController
import ipc.bus.IpcBus

internal class ForegroundProvider() : ContentProvider() {
    override fun call(
        method: String,
        arg: String?,
        extras: Bundle?
    ): Bundle? {
        // Unknown method names throw UnsupportedOperationException instead of returning null.
        return when (method) {
            "METHOD_GET_SCENARIO_ACTIVE" -> {
                // The flag is read at call time, so the returned bundle is a snapshot.
                val scenarioActive = MusicScenarioInformerImpl.scenarioActive
                Bundle().apply {
                    putBoolean("BUNDLE_KEY_SCENARIO_ACTIVE", scenarioActive)
                }
            }

            "METHOD_REGISTER_AUDIO_FOCUS_MESSENGER" -> {
                // Missing extras give a null reply, not an exception.
                if (extras == null) {
                    return null
                }
                // Both keys must be present, otherwise remote stays null, the let block is skipped
                // and call returns null; a present key holding null fails the !! below.
                val remote = if (extras.containsKey("audio_focus_messenger") &&
                    extras.containsKey("audio_focus_messenger_id")
                ) {
                    val messenger = extras.getParcelable<Parcelable>("audio_focus_messenger")!! as Messenger
                    Pair(extras.getLong("audio_focus_messenger_id"), messenger)
                } else {
                    null
                }

                remote?.let { (remoteId, remoteMessenger) ->
                    // Binds the remote messenger to a new bus and hands the bus to the audio focus controller
                    val bus = IpcBus("music-sdk-helper", "host-app", null, 4)
                    val current = bus.remoteMessenger
                    if (current != null && current != remoteMessenger) {
                        bus.release(false)
                    }
                    bus.handler.messageListener = IpcBusMessageListener(bus)
                    // The caller-supplied id is stored as the bus's lastTime.
                    bus.lastTime = remoteId
                    bus.remoteMessenger = remoteMessenger

                    val controller = DefaultAudioFocusController.DEFAULT_CONTROLLER
                    controller.addController(AudioFocusController(bus, AudioFocusBinderRegister(controller)))

                    // The reply reuses the request's key names, carrying this side's messenger and
                    // bus id.
                    Bundle().apply {
                        putParcelable("audio_focus_messenger", bus.selfMessenger.value as Messenger)
                        putLong("audio_focus_messenger_id", bus.busId)
                    }
                }
            }

            else -> throw UnsupportedOperationException("Unsupported method '$method' call")
        }
    }

    /**
     * No setup is done here, and the provider always reports a successful load.
     */
    override fun onCreate(): Boolean = true

    /**
     * Each URI operation throws the exception built by UnsupportedUriErrors for the given uri.
     */
    override fun query(
        uri: Uri,
        strings: Array<String>?,
        s: String?,
        strings1: Array<String>?,
        s1: String?
    ): Cursor? =
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")

    override fun getType(uri: Uri): String? =
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? =
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")

    override fun delete(uri: Uri, s: String?, strings: Array<String>?): Int =
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")

    override fun update(
        uri: Uri,
        contentValues: ContentValues?,
        s: String?,
        strings: Array<String>?
    ): Int =
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")

    companion object {
        // Reading this before assignment throws UninitializedPropertyAccessException.
        lateinit var targetPackageName: String

        fun ipcEventOf(event: String, vararg pairs: Pair<String, Any>): Uri {
            val base = "com.yandex.music.sdk.helper.events.$targetPackageName.InterprocessEvent"
            // joinToString uses its default ", " separator and does no encoding, so pairs ("a", 1)
            // and ("b", 2) give "a=1, b=2"; with no pairs the URI ends in a bare "?".
            val query = pairs.joinToString { (key, value) -> "$key=$value" }
            return Uri.parse("content://$base/$event?$query")
        }

        fun scenarioUri(): Uri {
            return Uri.parse("content://com.yandex.music.sdk.helper.scenario.$targetPackageName.MusicScenarioProvider")
        }
    }
}

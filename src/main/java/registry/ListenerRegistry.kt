package registry

import android.content.Context
import app.state.PlaybackStateListener
import com.yandex.music.sdk.MusicSdkImpl

/**
 * Where the helper's parts register for the music SDK: a registered listener is connected to the
 * SDK and gets its controls, and the last one to leave unbinds it.
 */
class ListenerRegistry private constructor() {

    fun register(context: Context, listener: PlaybackStateListener) = MusicSdkImpl.connect(context, listener)

    fun unregister(listener: PlaybackStateListener) = MusicSdkImpl.unsubscribe(listener)

    fun isServiceConnected(): Boolean = MusicSdkImpl.isConnected

    companion object {
        @JvmField
        val instance = ListenerRegistry()

        @JvmField
        val INSTANCE = instance
    }
}

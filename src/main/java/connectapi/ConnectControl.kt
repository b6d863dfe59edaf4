package connectapi

import com.yandex.music.sdk.api.connect.ConnectEventListener
import com.yandex.music.sdk.api.connect.ConnectEventListener.ConnectionStatus
import connect.SearchItem

/** The host's view of connect: the devices found, the connection status, and its switch. */
interface ConnectControl {

    val devices: List<SearchItem>

    val connectionStatus: ConnectionStatus

    fun addListener(listener: ConnectEventListener)

    fun removeListener(listener: ConnectEventListener)

    fun setEnabled(enabled: Boolean)
}

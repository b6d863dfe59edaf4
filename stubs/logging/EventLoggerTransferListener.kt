package logging

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import eventlog.TransferLoggingConfig

/**
 * Stand-in for the player library's transfer logger (the library is not in the tree): reports the
 * transfer events that the settings name, with the uri, whether it came over the network, and the
 * video session id read at the time of the event.
 */
class EventLoggerTransferListener(
    private val reporter: TransferLoggingConfig.Reporter,
    private val settings: Set<String>,
    private val videoSessionId: () -> String
) : TransferListener {

    private fun report(event: String, dataSpec: DataSpec, isNetwork: Boolean, bytes: Int? = null) {
        if (event !in settings) return
        reporter.report(
            event,
            mapOf("vsid" to videoSessionId(), "uri" to dataSpec.uri.toString(), "network" to isNetwork, "bytes" to bytes)
        )
    }

    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) = Unit

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) =
        report("start", dataSpec, isNetwork)

    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) =
        report("bytes", dataSpec, isNetwork, bytesTransferred)

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) =
        report("end", dataSpec, isNetwork)
}

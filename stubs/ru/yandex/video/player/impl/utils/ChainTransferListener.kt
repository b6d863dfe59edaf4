package ru.yandex.video.player.impl.utils

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * Stand-in for the player library's listener chain (the library is not in the tree): hands each
 * transfer event to every listener, in the given order.
 */
class ChainTransferListener(private vararg val listeners: TransferListener) : TransferListener {
    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) =
        listeners.forEach { it.onTransferInitializing(source, dataSpec, isNetwork) }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) =
        listeners.forEach { it.onTransferStart(source, dataSpec, isNetwork) }

    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) =
        listeners.forEach { it.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred) }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) =
        listeners.forEach { it.onTransferEnd(source, dataSpec, isNetwork) }
}

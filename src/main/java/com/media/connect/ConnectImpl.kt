package com.media.connect

import app.cyvitec.CyvitecStateHolder
import app.cyvitec.InjectDiffLogger
import com.media.connect.client.CyvitecHostDeps
import com.google.protobuf.StringValue
import com.yandex.media.cyvitec.service.PlayingStatus
import com.yandex.media.cyvitec.service.PutCyvitecStateRequest
import com.yandex.media.cyvitec.service.UpdateActiveDevice
import connectlib.ConnectLibConfig
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import logging.Logger
import java.util.UUID

/**
 * The connect library as its host holds it, built by ConnectFactory.build: the host's providers
 * (clientDeps), the state last sent to the cyvitec service and the requests that the cyvitec
 * session sends on.
 */
class ConnectImpl(config: ConnectLibConfig, @JvmField val clientDeps: CyvitecHostDeps) {

    @JvmField val injectDiffLogger = InjectDiffLogger(config.verbose)

    @JvmField val playerStateHolder = CyvitecStateHolder()

    /**
     * With replay = 1, the latest request waits until a session collects it; older ones are
     * dropped.
     */
    private val mutableRequests = MutableSharedFlow<PutCyvitecStateRequest>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val requests: SharedFlow<PutCyvitecStateRequest> = mutableRequests

    /**
     * A null id leaves deviceIdOptional unset, which is how an absent active device is sent.
     */
    fun setActiveDevice(deviceId: String?) {
        val update = UpdateActiveDevice.newBuilder()
        if (deviceId != null) {
            update.setDeviceIdOptional(StringValue.of(deviceId))
        }
        val request = PutCyvitecStateRequest.newBuilder()
            .setUpdateActiveDevice(update.build())
            .setTimestampMs(System.currentTimeMillis())
            .setRid(UUID.randomUUID().toString())
            .build()
        Logger.tag(TAG)
        Logger.i("--> changeActiveDevice with id=${request.rid}")
        mutableRequests.tryEmit(request)
    }

    /**
     * Drops the request still waiting for a session, so a later start does not send it.
     */
    fun stop() {
        mutableRequests.resetReplayCache()
        Logger.tag(TAG)
        Logger.i("stopped")
    }

    companion object {
        private val TAG = logTag("ConnectImpl")

        fun logTag(name: String): String = "ConnectLib:$name"

        fun createTag(name: String): String = logTag(name)

        /**
         * Told by the status collector once it has stored a new playing status: the change goes to
         * the connect log, with the status it replaced.
         */
        @JvmStatic
        fun notifyStatusChange(connect: ConnectImpl, previous: PlayingStatus?, status: PlayingStatus) {
            Logger.tag(TAG)
            Logger.i("playing status changed: " + connect.injectDiffLogger.describeStatusChange(status, previous))
        }
    }
}

/*
 * Keeps one bidirectional gRPC stream open to a remote state service and turns local player,
 * device, volume and active-device changes into requests on it. Each send method builds a
 * PutCyvitecStateRequest stamped with a fresh random rid and the shared timestamp, then emits it
 * into a shared flow that the streaming call reads as its request stream. Responses come back
 * through events. Collecting events starts the call, which first pushes the host's full state.
 * When the stream ends for any reason, the instance and its channel shut down, and every send
 * method then returns without emitting.
 */
package com.media.connect.network

import com.google.protobuf.StringValue
import com.media.connect.ConnectImpl
import com.media.connect.client.CyvitecHostDeps
import com.yandex.media.cyvitec.service.PlayerQueueInject
import com.yandex.media.cyvitec.service.PlayerState
import com.yandex.media.cyvitec.service.PlayingStatus
import com.yandex.media.cyvitec.service.PutCyvitecStateRequest
import com.yandex.media.cyvitec.service.PutCyvitecStateResponse
import com.yandex.media.cyvitec.service.UpdateActiveDevice
import com.yandex.media.cyvitec.service.UpdateDevice
import com.yandex.media.cyvitec.service.UpdateFullState
import com.yandex.media.cyvitec.service.UpdatePlayerQueueInject
import com.yandex.media.cyvitec.service.UpdatePlayerState
import com.yandex.media.cyvitec.service.UpdatePlayingStatus
import com.yandex.media.cyvitec.service.UpdateVolume
import com.yandex.music.shared.utils.coroutines.ioDispatcher as backgroundContext
import connectlib.ConnectLibConfig
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.CallOptions
import io.grpc.ManagedChannel
import io.grpc.kotlin.ClientCalls
import io.grpc.protobuf.lite.ProtoLiteUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import cyvitec.CyvitecStateServiceGrpc
import cyvitec.grpc.CyvitecStub
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The channel is passed lazily, so no connection is made until the stub is first used, and
 * shutdown can tell whether there is anything to close. The constructor timestamp only seeds the
 * value stamped on requests.
 */
class Cyvitec(
    private val config: ConnectLibConfig,
    private val channel: Lazy<ManagedChannel>,
    private val host: CyvitecHostDeps,
    timestamp: Long,
) {
    // Cleared once the instance is shut down; requests are skipped afterwards.
    val isOpen = AtomicBoolean(true)
    /**
     * Reading channel.value here is what creates the channel, which happens on the first access of
     * events.
     */
    private val service by lazy { CyvitecStub(channel.value, CallOptions.DEFAULT, 2) }
    /**
     * Holding the latest request lets one emitted before the call starts reading, such as the full
     * state sent at stream start, still reach the server. With no reader, each new emit replaces
     * the held value, so only the most recent of several is delivered.
     */
    private val requests = MutableSharedFlow<PutCyvitecStateRequest>(replay = 1)

    /**
     * Written by the send methods on the background dispatcher and read by the stream callbacks,
     * hence volatile. updateFullState never lowers it, the player update methods reset it to
     * wall-clock time, and changeActiveDevice and updateVolume reuse it unchanged.
     */
    @Volatile
    var timestamp: Long = timestamp
        private set

    /**
     * Built once per instance, so every collector shares this single flow definition.
     */
    val events: Flow<PutCyvitecStateResponse> by lazy {
        val stub = service
        // The descriptor is cached on a shared static field. The re-check inside synchronized
        // stops two threads from each building and storing their own copy.
        val method = CyvitecStateServiceGrpc.putCyvitecStateMethod
            ?: synchronized(CyvitecStateServiceGrpc::class.java) {
                CyvitecStateServiceGrpc.putCyvitecStateMethod
                    ?: MethodDescriptor.newBuilder<PutCyvitecStateRequest, PutCyvitecStateResponse>()
                        .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                        .setFullMethodName(
                            MethodDescriptor.generateFullMethodName("cyvitec_state.CyvitecStateService", "PutCyvitecState")
                        )
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(PutCyvitecStateRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(PutCyvitecStateResponse.getDefaultInstance()))
                        .build()
                        .also { CyvitecStateServiceGrpc.putCyvitecStateMethod = it }
            }
        // The last onStart in the chain runs first, emitting the full state into requests before
        // the call begins reading them. flowOn moves only the call itself onto the background
        // dispatcher. Both onCompletion actions run whether the stream finishes, fails or is
        // cancelled, and the second one closes the instance.
        ClientCalls.bidiStreamingRpc(stub.channel, method, requests, stub.callOptions, Metadata())
            .flowOn(backgroundContext)
            .onStart {
                val logger = xz.a_2.a
                logger.x(TAG)
                logger.i("start events (timestamp=" + timestamp + ')')
            }
            .onCompletion { e ->
                xz.a_2.a.i("stop events: " + e + " (timestamp=" + timestamp + ')')
            }
            .onCompletion { shutdown() }
            // The full state is sent first on every new connection.
            .onStart { updateFullState(host.provideFullState()) }
    }

    /**
     * Produced by host.provideFullState() at stream start. The active flag is sent as
     * isCurrentlyActive.
     */
    data class FullState(
        val playerState: PlayerState,
        val updateDevice: UpdateDevice,
        val active: Boolean,
    )

    // Only the device that owns the playing status intercepts activity.
    private fun resolveInterceptionType(status: PlayingStatus): PutCyvitecStateRequest.ActivityInterceptionType =
        if (status.paused) {
            /**
             * Example: a paused status never intercepts, whichever device holds it and whatever
             * the config says.
             */
            PutCyvitecStateRequest.ActivityInterceptionType.DO_NOT_INTERCEPT_BY_DEFAULT
        } else if (status.version.deviceId != host.deviceStateProvider.device().info.deviceId) {
            // Example: a playing status whose version.deviceId is another device's id does not
            // intercept either.
            PutCyvitecStateRequest.ActivityInterceptionType.DO_NOT_INTERCEPT_BY_DEFAULT
        } else if (config.interceptEagerly) {
            // Example: a status playing on this device with interceptEagerly set intercepts
            // eagerly; with it unset, it intercepts only if no one is active.
            PutCyvitecStateRequest.ActivityInterceptionType.INTERCEPT_EAGER
        } else {
            PutCyvitecStateRequest.ActivityInterceptionType.INTERCEPT_IF_NO_ONE_ACTIVE
        }

    /**
     * compareAndSet lets only the first call act, so the call from the events completion and any
     * direct call cannot shut the channel down twice.
     */
    fun shutdown() {
        if (isOpen.compareAndSet(true, false)) {
            // Skipping an uninitialized channel avoids creating a connection only to close it.
            if (channel.isInitialized()) {
                val logger = xz.a_2.a
                logger.x(TAG)
                logger.i("channel shutdown")
                channel.value.shutdown()
            }
        }
    }

    /**
     * A null id leaves the optional device id unset, so the request carries an UpdateActiveDevice
     * with no id. The timestamp is reused without being advanced.
     */
    suspend fun changeActiveDevice(activeDeviceId: String?): Unit = withContext(backgroundContext) {
        if (!isOpen.get()) {
            val logger = xz.a_2.a
            logger.x(TAG)
            logger.d("skip sending changeActiveDevice, cause Cyvitec instance was closed")
            return@withContext
        }
        val builder = PutCyvitecStateRequest.newBuilder()
        val builder2 = UpdateActiveDevice.newBuilder()
        if (activeDeviceId != null) {
            val value = StringValue.of(activeDeviceId)
            builder2.setDeviceIdOptional(value)
        }
        builder.setUpdateActiveDevice(builder2.build())
        builder.setTimestampMs(timestamp)
        // Each request gets its own random rid, which also appears in the outgoing log line.
        val id = UUID.randomUUID().toString()
        builder.setRid(id)
        val request = builder.build()
        val logger2 = xz.a_2.a
        logger2.x(TAG)
        logger2.a("--> changeActiveDevice with id=" + request.rid + " at timestamp=" + timestamp)
        // With no active call this only replaces the held request; with one, it hands the request
        // to the call's request stream.
        requests.emit(request)
    }

    suspend fun updateFullState(state: FullState): Unit = withContext(backgroundContext) {
        if (!isOpen.get()) {
            val logger = xz.a_2.a
            logger.x(TAG)
            logger.d("skip sending updateFullState, cause Cyvitec instance was closed")
            return@withContext
        }
        val builder = PutCyvitecStateRequest.newBuilder()
        // Example: a stored timestamp of 1000 with a host time of 900 stays 1000, while a host
        // time of 1200 raises it to 1200, so a full-state request never carries an earlier time
        // than the one before it.
        timestamp = Math.max(timestamp, host.timeProvider.currentTime())
        val playerState = state.playerState
        val updateDevice = state.updateDevice
        val active = state.active
        val builder2 = UpdateFullState.newBuilder()
        builder2.setPlayerState(playerState)
        builder2.setDevice(updateDevice)
        builder2.setIsCurrentlyActive(active)
        builder.setUpdateFullState(builder2.build())
        builder.setTimestampMs(timestamp)
        val id = UUID.randomUUID().toString()
        builder.setRid(id)
        val request = builder.build()
        val logger2 = xz.a_2.a
        logger2.x(TAG)
        logger2.a("--> updateFullState with id=" + request.rid + " at timestamp=" + timestamp)
        requests.emit(request)
    }

    suspend fun updatePlayerQueueInject(diff: String, playerQueueInject: PlayerQueueInject): Unit =
        withContext(backgroundContext) {
            // Example: a diff of "seek" gives "updatePlayerQueueInject(seek)", while a blank or
            // whitespace-only diff adds no suffix. The name is used only in log lines.
            val suffix = if (diff.isNotBlank()) "(" + diff + ')' else ""
            val methodName = "updatePlayerQueueInject" + suffix
            if (!isOpen.get()) {
                val logger = xz.a_2.a
                logger.x(TAG)
                logger.d("skip sending " + methodName + ", cause Cyvitec instance was closed")
                return@withContext
            }
            val builder = PutCyvitecStateRequest.newBuilder()
            // Unlike updateFullState, this takes the system clock directly with no max, so the
            // stored value follows wall-clock time.
            timestamp = System.currentTimeMillis()
            val builder2 = UpdatePlayerQueueInject.newBuilder()
            builder2.setPlayerQueueInject(playerQueueInject)
            builder.setUpdatePlayerQueueInject(builder2.build())
            val playingStatus = playerQueueInject.playingStatus
            // Interception depends on the playing status embedded in the queue inject.
            builder.setInterceptionType(resolveInterceptionType(playingStatus))
            builder.setTimestampMs(timestamp)
            val id = UUID.randomUUID().toString()
            builder.setRid(id)
            val request = builder.build()
            val logger2 = xz.a_2.a
            logger2.x(TAG)
            logger2.a("--> " + methodName + " with id=" + request.rid + " at timestamp=" + timestamp)
            requests.emit(request)
        }

    suspend fun updatePlayerState(diff: String, playerState: PlayerState): Unit = withContext(backgroundContext) {
        val methodName = "updatePlayerState" + if (diff.isNotBlank()) "(" + diff + ')' else ""
        if (!isOpen.get()) {
            val logger = xz.a_2.a
            logger.x(TAG)
            logger.d("skip sending " + methodName + ", cause Cyvitec instance was closed")
            return@withContext
        }
        val builder = PutCyvitecStateRequest.newBuilder()
        timestamp = System.currentTimeMillis()
        val builder2 = UpdatePlayerState.newBuilder()
        builder2.setPlayerState(playerState)
        builder.setUpdatePlayerState(builder2.build())
        val status = playerState.status
        // Interception depends on the player state's own status.
        builder.setInterceptionType(resolveInterceptionType(status))
        builder.setTimestampMs(timestamp)
        val id = UUID.randomUUID().toString()
        builder.setRid(id)
        val request = builder.build()
        val logger2 = xz.a_2.a
        logger2.x(TAG)
        logger2.a("--> " + methodName + " with id=" + request.rid + " at timestamp=" + timestamp)
        requests.emit(request)
    }

    suspend fun updatePlayingStatus(diff: String, playingStatus: PlayingStatus): Unit =
        withContext(backgroundContext) {
            val methodName = "updatePlayingStatus" + if (diff.isNotBlank()) "(" + diff + ')' else ""
            if (!isOpen.get()) {
                val logger = xz.a_2.a
                logger.x(TAG)
                logger.d("skip sending " + methodName + ", cause Cyvitec instance was closed")
                return@withContext
            }
            val builder = PutCyvitecStateRequest.newBuilder()
            // Stamps the system clock, the same way as the other player update methods.
            timestamp = System.currentTimeMillis()
            val builder2 = UpdatePlayingStatus.newBuilder()
            builder2.setPlayingStatus(playingStatus)
            builder.setUpdatePlayingStatus(builder2.build())
            // The status being sent is also the one that decides interception.
            builder.setInterceptionType(resolveInterceptionType(playingStatus))
            builder.setTimestampMs(timestamp)
            val id = UUID.randomUUID().toString()
            builder.setRid(id)
            val request = builder.build()
            val logger2 = xz.a_2.a
            logger2.x(TAG)
            logger2.a("--> " + methodName + " with id=" + request.rid + " at timestamp=" + timestamp)
            requests.emit(request)
        }

    suspend fun updateVolume(volume: Double, targetDeviceId: String): Unit = withContext(backgroundContext) {
        if (!isOpen.get()) {
            val logger = xz.a_2.a
            logger.x(TAG)
            logger.d("skip sending updateVolume, cause Cyvitec instance was closed")
            return@withContext
        }
        val builder = PutCyvitecStateRequest.newBuilder()
        val builder2 = UpdateVolume.newBuilder()
        builder2.setVolume(volume)
        builder2.setDeviceId(targetDeviceId)
        builder.setUpdateVolume(builder2.build())
        // The target device id travels inside the request, so the volume of another device can be
        // set. The timestamp is left as it is.
        builder.setTimestampMs(timestamp)
        val id = UUID.randomUUID().toString()
        builder.setRid(id)
        val request = builder.build()
        val logger2 = xz.a_2.a
        logger2.x(TAG)
        logger2.a("--> updateVolume with id=" + request.rid + " at timestamp=" + timestamp)
        requests.emit(request)
    }

    companion object {
        /**
         * A shared log tag for all instances.
         */
        private val TAG = ConnectImpl.logTag("Cyvitec")
        /**
         * JvmField exposes the tag as a plain static field to Java callers.
         */
        @JvmField val tag = TAG
    }
}

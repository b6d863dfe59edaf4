/*
 * Follows the listening of one track at a time and posts a play-audio record when listening starts
 * and when it ends. setTrackInfo must run before updatePosition or either listening call, since
 * they read the lateinit trackInfo. state switches between END and BEGIN: startListening sends
 * only from END, and stopListening sends only from BEGIN and then zeroes the counters.
 * updatePosition turns a playback fraction into milliseconds and adds up listened time across
 * seeks. Once an END post finishes, whether it succeeded or failed, the network config is told the
 * track stopped.
 */
package com.yandex.music.sdk.playaudio

import collectionutils.SetUtils
import com.yandex.music.sdk.network.HttpProvider
import com.yandex.music.sdk.network.enqueue
import java.util.Date
import logging.Logger
import radio3.RadioClientComponents
import kotlin.ranges.coerceAtLeast as atLeast
import timeutils.iso8601Format
import timeutils.toSeconds
import app.radio.PlaybackHolder

internal class PlayAudioReporter(
        radioInstance: Lazy<RadioClientComponents>,
        private val httpProvider: HttpProvider,
        private val trackRegistry: PlaybackHolder
) {
    /**
     * Read lazily, so the radio components are not touched until the first finished END post.
     */
    private val reportPlayAudioRecordListener = lazy { radioInstance.value.networkConfig }
    private var state = State.END
    // Текущая позиция воспроизведения
    private var currentPosition = 0L
    // Позиция, с которой начат текущий отрезок прослушивания
    private var lastPosition = 0L
    // Длительность прослушивания трека в мс
    private var listenedTime = 0L
    // Информация о треке, нужная для отправки play-audio
    private lateinit var trackInfo: PlayAudioInfoDefaults

    fun startListening() {
        if (state == State.END) {
            // Counters are zero after construction or stopListening, but a seek made while in END
            // has already moved currentPosition, so BEGIN reports that position.
            send(buildPlayAudioInfo(currentPosition.toSeconds(), listenedTime.toSeconds(), PlayAudioInfo.ListenActivity.BEGIN))
            state = State.BEGIN
        }
    }

    fun stopListening() {
        if (state == State.BEGIN) {
            // Closes the open stretch. A backward move without a seek gives a negative difference,
            // which counts as zero.
            listenedTime += (currentPosition - lastPosition).atLeast(0)
            // Under one second of total listening, position and listened time are both sent as
            // 0.1, e.g. 400 ms listened at position 30000 sends 0.1 and 0.1.
            val isTooShort = listenedTime < 1000
            val listenedTimeSec = if (isTooShort) 0.1f else listenedTime.toSeconds()
            val positionSec = if (isTooShort) 0.1f else currentPosition.toSeconds()
            send(buildPlayAudioInfo(positionSec, listenedTimeSec, PlayAudioInfo.ListenActivity.END))
            currentPosition = 0L
            lastPosition = 0L
            listenedTime = 0L
            state = State.END
        }
    }


    fun updatePosition(fraction: Double, isSeek: Boolean) {
        // trackInfo.timestamp is the duration in ms, e.g. fraction 0.25 on 200000 gives 50000.
        val position = (fraction * trackInfo.timestamp).toLong()
        // A seek adds the stretch so far to listenedTime, then starts a new stretch at the target.
        // In END it only moves both positions.
        if (isSeek) {
            if (state == State.BEGIN) {
                listenedTime += (currentPosition - lastPosition).atLeast(0)
            }
            currentPosition = position
            lastPosition = position
        } else if (state == State.BEGIN) {
            // Normal progress moves only currentPosition, so lastPosition still marks where the
            // stretch began.
            currentPosition = position
        }
    }

    fun setTrackInfo(trackInfo: PlayAudioInfoDefaults) {
        // When the track changes mid-listen, END is sent for the old track while its trackInfo is
        // still set.
        if (state == State.BEGIN) {
            stopListening()
        }
        this.trackInfo = trackInfo
    }

    private fun send(playAudioInfo: PlayAudioInfo) {
        if (playAudioInfo.activity == PlayAudioInfo.ListenActivity.BEGIN) {
            // Only BEGIN registers the track id with trackRegistry, and it does so before posting.
            trackRegistry.onTrack(playAudioInfo.trackId)
        }

        // client-now is the send time, separate from the timestamp taken when the info was built.
        httpProvider.playAudioApiProvider.value.postPlays(
                iso8601Format.format(Date()),
                BulkPlays(playAudioInfo.toPlay())
        ).enqueue({ str ->
            Logger.tag("PlayAudioReporter")
            Logger.info("Sent play-audio: $str")
            notifyListenEnd(playAudioInfo)
        }, { e ->
            Logger.tag("PlayAudioReporter")
            Logger.error("Sending play-audio error: $e")
            // Failure also notifies, so an END is reported to the listener even if the post
            // failed.
            notifyListenEnd(playAudioInfo)
        })
    }

    private fun notifyListenEnd(playAudioInfo: PlayAudioInfo) {
        if (playAudioInfo.activity == PlayAudioInfo.ListenActivity.END) {
            reportPlayAudioRecordListener.value.onPlayAudioStopped(SetUtils.singleton(playAudioInfo.trackId))
        }
    }

    private fun buildPlayAudioInfo(position: Float, playedTime: Float, activity: PlayAudioInfo.ListenActivity): PlayAudioInfo =
            PlayAudioInfo(trackInfo, position, playedTime, activity)

    private enum class State {
        BEGIN, END
    }
}

/** A single play as the batch that the plays api takes. */
private fun PlayAudioInfo.toPlay(): List<PlayAudioInfo> = listOf(this)

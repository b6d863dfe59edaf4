/*
 * Turns changes in Android's system settings into a stream of music-stream volume levels scaled to
 * 0..1. Collecting volumeFlow registers this observer on the settings URI, including descendant
 * URIs, and the end of collection unregisters it. Between those, each onChange reads the current
 * music volume, maps it linearly onto 0..1, rounds it and emits it.
 */
package com.media.connect.volume

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.provider.Settings
import com.media.connect.ConnectImpl
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import util.roundTo
import logging.Logger

internal class VolumeObserver(
    private val context: Context,
    handler: Handler?
) : ContentObserver(handler) {

    private val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    /**
     * Read once on first use, so a later change to the stream's maximum is not reflected.
     */
    private val androidRange by lazy { 0.0..audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toDouble() }
    private val normalizedRange: ClosedFloatingPointRange<Double> = 0.0..1.0


    /**
     * One extra slot with DROP_OLDEST means tryEmit never fails, and a slow collector only sees
     * the newest level.
     */
    private val volumeEvents = MutableSharedFlow<Double>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Registration happens in onStart for each collection, and onCompletion also runs on
     * cancellation, so the observer is released either way.
     */
    val volumeFlow = volumeEvents
        .asSharedFlow()
        .onStart {
            Logger.tag(TAG)
            Logger.i("register")
            context.contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                this@VolumeObserver
            )
        }.onCompletion {
            Logger.tag(TAG)
            Logger.i("unregister")
            context.contentResolver.unregisterContentObserver(this@VolumeObserver)
        }

    override fun onChange(selfChange: Boolean) {
        val androidVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toDouble()
        // With a maximum of 15 and a volume of 6, the value maps to 6 × (1/15) = 0.4 before
        // roundTo(1).
        androidVolume.mapFromTo(androidRange, normalizedRange).roundTo(1).also {
            Logger.tag(TAG)
            Logger.d(
                "Volume(" +
                        "connect_volume=${it}, " +
                        "app_volume=${androidVolume}" +
                        ") " +
                        "${androidRange.format()}-->${normalizedRange.format()}) "
            )
            volumeEvents.tryEmit(it)
        }
    }

    // Linearly maps this value from fromRange onto toRange.
    private fun Double.mapFromTo(
        fromRange: ClosedFloatingPointRange<Double>,
        toRange: ClosedFloatingPointRange<Double>
    ): Double {
        // onChange also throws through this check if the maximum is 0, because the range would be
        // single-valued.
        if (!fromRange.contains(this)) {
            throw IllegalStateException("Value is not within from range")
        }
        if (fromRange.endInclusive == fromRange.start) {
            throw IllegalStateException("From range cannot be single-valued")
        }
        val scale = (toRange.endInclusive - toRange.start) / (fromRange.endInclusive - fromRange.start)
        return (this - fromRange.start) * scale + toRange.start
    }

    private fun ClosedFloatingPointRange<Double>.format() =
        "[${start}..${endInclusive}]"

    companion object {
        private val TAG = ConnectImpl.createTag("VolumeObserver")
    }
}

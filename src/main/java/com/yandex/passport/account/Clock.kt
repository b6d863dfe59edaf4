package com.yandex.passport.account

import android.os.SystemClock

/**
 * Time source of the SDK, handed in so that tests can move time.
 */
open class Clock {

    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Seconds since the epoch, as the server's expiry times count them.
     */
    open fun currentTimeSeconds(): Int = (currentTimeMillis() / 1000).toInt()

    open fun currentTime(): Int = currentTimeSeconds()

    open fun now(): Long = currentTimeMillis()

    open fun getElapsedSinceBoot(): Long = SystemClock.elapsedRealtime()

    open fun sleep(millis: Long) {
        Thread.sleep(millis)
    }
}

package ru.syreno.time

import android.os.SystemClock
import time.ElapsedTimeProvider

/**
 * The device clocks: wall-clock milliseconds and the monotonic time since boot.
 */
open class SystemTimeProvider : ElapsedTimeProvider {

    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}

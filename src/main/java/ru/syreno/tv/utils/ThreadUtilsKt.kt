/*
 * Runs an action on the main thread. It runs at once when already there; otherwise it is posted to
 * a Handler on the main looper, created on first use.
 */
@file:JvmName("ThreadUtilsKt")

package ru.syreno.tv.utils

import android.os.Handler
import android.os.Looper

private val mainHandler: Lazy<Handler> = lazy {
    Handler(Looper.getMainLooper())
}

fun runOnMainThread(action: () -> Unit) {
    if (Thread.currentThread() != Looper.getMainLooper().thread) {
        // When posted, the call returns before the action runs.
        mainHandler.value.post { action() }
    } else {
        action()
    }
}

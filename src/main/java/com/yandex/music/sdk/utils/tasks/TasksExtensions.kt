/*
 * Sends work to the main thread through one lazily built main-looper dispatcher, either posted
 * without waiting or called for its result.
 */
package com.yandex.music.sdk.utils.tasks

import android.os.Looper
import thread.dispatch.MainThreadDispatcher

private val mainExecutor = lazy { MainThreadDispatcher(Looper.getMainLooper()) }

internal fun postToMain(task: () -> Unit) {
    mainExecutor.value.post(task)
}

public fun <T> runOnMain(task: () -> T): T = mainExecutor.value.callOnMainThread(task)

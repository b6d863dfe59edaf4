/*
 * Lazily starts one thread named GlobalWorker and, on first access, creates a handler on its
 * looper.
 */
package com.yandex.music.shared.utils.coroutines

import android.os.Handler
import android.os.HandlerThread

val globalWorkerHandler by lazy {
    Handler(workerThread.looper)
}

private val workerThread by lazy {
    HandlerThread("GlobalWorker").apply { start() }
}

/*
 * Holds a handler on its own SharedBackgroundThread, which starts on first access; messages posted
 * to it run in order on that thread.
 */
package com.yandex.music.shared.utils.handler

import android.os.Handler
import android.os.HandlerThread

object BackgroundHandler {

    val handler by lazy {
        Handler(
            HandlerThread("SharedBackgroundThread")
                .apply { start() }
                .looper
        )
    }
}

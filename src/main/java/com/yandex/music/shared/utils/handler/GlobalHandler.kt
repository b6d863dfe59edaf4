/*
 * Gives a lazily created handler that posts work to the main thread's looper.
 */
package com.yandex.music.shared.utils.handler

import android.os.Handler
import android.os.Looper

object GlobalHandler {

    val handler by lazy {
        Handler(Looper.getMainLooper())
    }
}

package ru.yandex.video.player.impl.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.FutureTask

/**
 * Stand-in for the player library's thread runner (the library is not in the tree). ExoPlayer is
 * called on its application looper only: an action runs at once on that looper's thread, and from
 * any other thread it is posted there and waited for, its result or exception handed back.
 */
class ExoPlayerProperThreadRunner(looper: Looper) {
    val handler = Handler(looper)

    fun <T> runOnProperThread(action: () -> T): T {
        if (Looper.myLooper() == handler.looper) {
            return action()
        }
        val task = FutureTask(action)
        handler.post(task)
        return try {
            task.get()
        } catch (e: java.util.concurrent.ExecutionException) {
            throw e.cause ?: e
        }
    }
}

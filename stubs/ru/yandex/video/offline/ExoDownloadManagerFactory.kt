package ru.yandex.video.offline

import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the player library's download manager factory (the library is not in the tree):
 * its executor counts the download tasks in flight.
 */
class ExoDownloadManagerFactory {

    class b_2 {
        @JvmField
        val d = AtomicInteger()

        /** Called after each task; the count of tasks in flight is read from d. */
        fun a() {}
    }
}

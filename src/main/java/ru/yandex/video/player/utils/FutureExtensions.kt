package ru.yandex.video.player.utils

import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val futureExecutor = Executors.newCachedThreadPool { runnable ->
    Thread(runnable, "future").apply { isDaemon = true }
}

/**
 * Runs block on a background thread; the Future gives its result or rethrows its failure.
 */
fun <T> future(block: () -> T): Future<T> = futureExecutor.submit(Callable { block() })

/*
 * Provides one process-wide cached thread pool, created lazily on first access to executor.
 */
package com.yandex.plus.pay.model

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SdkExecutor {
    val executor: ExecutorService by lazy {
        Executors.newCachedThreadPool()
    }
}

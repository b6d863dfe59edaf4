/*
 * Lazily creates one single-thread executor on first access, so submitted tasks run one at a time.
 */
package com.yandex.updater.lib.configuration

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import config.ExecutorProvider

class DefaultExecutorProvider : ExecutorProvider {

    override val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }
}

package config

import java.util.concurrent.ExecutorService

/**
 * Gives the executor that the updater's background work runs on.
 */
interface ExecutorProvider {
    val executor: ExecutorService
}

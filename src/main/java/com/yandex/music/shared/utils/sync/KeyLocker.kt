/*
 * Runs suspending work one caller at a time per key, while different keys proceed independently. A
 * map guarded by a ReentrantLock holds, for each key, a Mutex and a count of callers holding it or
 * waiting for it. The entry is removed once that count drops back to zero.
 */
package com.yandex.music.shared.utils.sync

import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class KeyLocker<K : Any> {

    private val mutexes = HashMap<K, Pair<Mutex, AtomicInteger>>()
    private val lock = ReentrantLock()

    suspend fun <R : Any> withAcquiredMutex(
        key: K,
        block: suspend () -> R,
    ): R {
        // Lookup and count update happen together under the lock, so a concurrent release cannot
        // remove an entry between it being found and counted.
        val (mutex, isNew) = lock.withLock {
            mutexes[key]?.let {
                it.second.incrementAndGet()
                it.first to false
            } ?: run {
                // A new mutex is created already held by this caller
                val mutex = Mutex(true)
                mutexes[key] = mutex to AtomicInteger(1)
                mutex to true
            }
        }

        // An existing mutex must be awaited. If the wait fails, for example through cancellation,
        // the count taken above is given back before rethrowing.
        if (!isNew) {
            try {
                mutex.lock()
            } catch (e: Throwable) {
                release(key)
                throw e
            }
        }

        return try {
            block()
        } finally {
            // Unlocks first so the next waiter can run; the entry survives while other callers are
            // still counted.
            mutex.unlock()
            release(key)
        }
    }

    private fun release(key: K) {
        lock.withLock {
            val (_, count) = mutexes[key] ?: error("No mutex for key $key")
            if (count.get() == 0) {
                error("Could not release with count $count")
            }
            // Example: two callers raise the count to 2; the first release leaves 1 and the second
            // removes the entry.
            if (count.decrementAndGet() == 0) {
                mutexes.remove(key)
            }
        }
    }
}

/*
 * One-shot result holder guarded by a single lock. set or setException stores a value or an error
 * and wakes the threads waiting on condition, unless cancelled is set. The await extension waits
 * on done under the same lock.
 */
package com.yandex.music.shared.backend_utils.utils

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class FutureWrapper<T> {
    val lock = ReentrantLock()
    val condition = lock.newCondition()

    var result: T? = null
    var error: Throwable? = null
    var done = false
    var cancelled = false

    val listeners: MutableList<() -> Unit> = CopyOnWriteArrayList()

    fun set(value: T)
    {
        lock.withLock {
            if (cancelled) return
            complete(value)
        }
    }

    fun setException(exception: Throwable)
    {
        lock.withLock {
            if (cancelled) return
            complete(exception = exception)
        }
    }

    /**
     * Writes both fields, so an error completion leaves result null and a value completion leaves
     * error null. Callers must hold lock, because signalAll requires it.
     */
    fun complete(value: T? = null, exception: Throwable? = null) {
        this.result = value
        this.error = exception
        done = true
        condition.signalAll()
    }

    class FutureCancelledException(reason: String?) : Exception(reason ?: "")
}

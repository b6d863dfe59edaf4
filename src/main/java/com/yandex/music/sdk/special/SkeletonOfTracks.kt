/*
 * Collects track skeleton strings, keyed by integer, into a buffer between open and close calls.
 * On the outermost close it either keeps the previous backup or replaces it with the buffer. Calls
 * may nest, depth counts the open calls, and all state changes happen under lock. When
 * AppConfig.forAlice is false, every method returns at once without touching state.
 */
package com.yandex.music.sdk.special

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import music.sdk.setup.AppConfig

internal object SkeletonOfTracks {

    enum class Method { DROP, REPLACE }

    val lock = ReentrantLock()
    private var depth = 0

    var backup: MutableMap<Int, String>? = null
    private var buffer: MutableMap<Int, String>? = null

    fun open() {
        if (!AppConfig.forAlice) {
            return
        }
        if (!AppConfig.forAlice) {
            throw UnsupportedOperationException("Unsupported operation by configuration")
        }
        lock.withLock {
            // Only the outermost open starts a new buffer
            if (depth++ == 0) {
                this.buffer = hashMapOf()
            }
        }
    }

    fun write(key: Int, skeleton: String) {
        if (!AppConfig.forAlice) {
            return
        }
        lock.withLock {
            // write is only valid between open and the matching outermost close; outside that
            // window buffer is null.
            val buffer = buffer ?: throw IllegalStateException("Call 'open' before write data")
            buffer[key] = skeleton
        }
    }

    fun close(method: Method) {
        if (!AppConfig.forAlice) {
            return
        }
        if (!AppConfig.forAlice) {
            throw UnsupportedOperationException("Unsupported operation by configuration")
        }
        lock.withLock {
            val buffer = buffer ?: throw IllegalStateException("Detect calling 'close' without 'open'")
            // Only the outermost close decides whether the buffer replaces the backup
            if (--depth == 0) {
                this.backup = when (method) {
                    // DROP discards everything written since the outermost open and keeps the old
                    // backup, which may still be null.
                    Method.DROP -> backup
                    Method.REPLACE -> buffer
                }
                this.buffer = null
            }
        }
    }

}

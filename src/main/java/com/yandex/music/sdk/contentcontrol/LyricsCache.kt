/*
 * Process-wide holder for synced lyrics: a per-key locker and a five-entry least-recently-used
 * cache whose map must be used only while holding its lock.
 */
package com.yandex.music.sdk.contentcontrol

import com.yandex.music.shared.utils.sync.KeyLocker
import lyrics.SyncLyrics2
import java.util.concurrent.locks.ReentrantLock

internal object LyricsCache {
    val locker = KeyLocker<Pair<String, Long>>()
    val cache = Cache<Pair<String, Long?>, SyncLyrics2>(capacity = 5)

    class Cache<K, V>(private val capacity: Int) {
        // Reads need this lock too, because an access-ordered LinkedHashMap reorders its entries
        // even on get.
        val lock = ReentrantLock()
        // Access-ordered map that drops the least recently used entry once over capacity
        val map = object : LinkedHashMap<K, V>(0, 0.75f, true){
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
                return super.size > capacity
            }
        }
    }
}

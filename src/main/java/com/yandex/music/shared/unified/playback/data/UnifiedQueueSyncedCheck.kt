/*
 * Reports a queue as synced whenever its id differs from the literal "not_synced".
 */
package com.yandex.music.shared.unified.playback.data

import playback.queue.UnifiedQueue

class UnifiedQueueSyncedCheck(private val queue: UnifiedQueue) : () -> Boolean {
    override fun invoke(): Boolean {
        return queue.id != "not_synced"
    }
}

package com.yandex.music.sdk.queues

/**
 * Asks the queues facade to restore the queue after an outside trigger (network, user, foreground);
 * true when the restore was allowed.
 */
fun interface QueueRestoreCallback {
    fun hasQueue(trigger: String): Boolean
}

/*
 * Builds the text for a repeated sendNewQueue, naming the queue by its id.
 */
package com.yandex.music.shared.unified.playback.remote

import playback.queue.UnifiedQueue

private class SendNewQueueAlreadySentMessage(private val queue: UnifiedQueue): Function0<String> {
    override fun invoke() = "sendNewQueue(${queue.id}): you should send new queue only once"
}

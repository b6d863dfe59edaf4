/*
 * Builds the text for updateQueue called before sendNewQueue.
 */
package com.yandex.music.shared.unified.playback.remote

private class UpdateQueueNotSentMessage(private val id: String): Function0<String> {
    override fun invoke() = "updateQueue($id): you should send new queue before it"
}

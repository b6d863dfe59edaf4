/*
 * Builds the text for a getQueue call answered with status 404.
 */
package com.yandex.music.shared.unified.playback.remote

private class GetQueueNotFoundMessage(private val id: String): Function0<String> {
    override fun invoke() = "getQueue($id): 404 - not found"
}

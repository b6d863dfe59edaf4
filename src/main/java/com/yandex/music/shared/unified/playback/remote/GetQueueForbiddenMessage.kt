/*
 * Builds the text for a getQueue call refused with status 403.
 */
package com.yandex.music.shared.unified.playback.remote

private class GetQueueForbiddenMessage(private val id: String): Function0<String> {
    override fun invoke() = "getQueue($id): 403 - it's queue of another user"
}

/*
 * Produces, on each call, the fixed label for the last-queue request.
 */
package com.yandex.music.shared.unified.playback.remote

private class GetLastQueueLabel: Function0<String> {
    override fun invoke() = "getLastQueue()"
}

/*
 * Builds the text for a sendNewQueue response that carried no queue id.
 */
package com.yandex.music.shared.unified.playback.remote

private class SendNewQueueMissingIdMessage: Function0<String> {
    override fun invoke() = "sendNewQueue(): unable to get queue id from response"
}

/*
 * Builds the text for a forced queue fix lazily, naming its trigger.
 */
package com.yandex.music.sdk.connect.data.provider

class ForceEmptyQueueFixMessage(private val trigger: String) : () -> String {
    override fun invoke(): String =
        "force queue fix by $trigger"
}

/*
 * Enumerates audio codecs, each paired with its lowercase string value.
 */
package com.yandex.music.sdk.mediadata.codec

enum class Codec(
    val value: String,
) {
    MP3("mp3"),
    AAC("aac"),
    UNKNOWN("unknown");

    companion object {
    }
}

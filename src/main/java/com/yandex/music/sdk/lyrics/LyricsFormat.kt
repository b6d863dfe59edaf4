/*
 * Lyrics formats; each json string becomes a report's lyrics type.
 */
package com.yandex.music.sdk.lyrics

enum class LyricsFormat(val json: String) {
    TEXT("TEXT"),
    LRC("LRC"),
    RICH_JSON("RICH_JSON");

    companion object
}

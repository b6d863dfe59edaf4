/*
 * Exposes this ContentControl's downloadSyncLyrics as a bound function reference.
 */
package com.yandex.music.sdk.contentcontrol

private val ContentControl.syncLyricsDownloader
    get() = this::downloadSyncLyrics

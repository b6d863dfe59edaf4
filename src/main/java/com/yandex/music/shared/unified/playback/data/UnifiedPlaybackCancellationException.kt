/*
 * Cancellation error naming the job, so name "sync" gives "sync job was cancelled" and null gives
 * "null job was cancelled".
 */
package com.yandex.music.shared.unified.playback.data

internal class UnifiedPlaybackCancellationException : Exception {
    constructor(name: String?) : super("$name job was cancelled")
    constructor(name: String?, error: Throwable?) : super("$name job was cancelled", error)
}

/*
 * Wraps a failure from the playback server, keeping it as the cause.
 */
package com.yandex.music.shared.unified.playback.remote

internal class UnifiedPlaybackServerException(error: Throwable): Exception(error)

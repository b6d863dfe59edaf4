/*
 * Errors a connect player action can report, remote or local.
 */
package com.yandex.music.sdk.api.connect

enum class ConnectPlayerActionError {
    REMOTE_INCOMPATIBLE_TRACK_SELECTED,
    REMOTE_INCOMPATIBLE_QUEUE_LAUNCHED,
    LOCAL_ILLEGAL_PLAYING_ATTEMPT,
}

package com.yandex.music.sdk.helper.api.audiofocus

/**
 * The audio focus the player holds. The ordinal travels between processes in a Bundle.
 */
enum class AudioFocusState {
    GAINED,
    LOSS,
    LOSS_TRANSIENT,
    LOSS_TRANSIENT_CAN_DUCK
}

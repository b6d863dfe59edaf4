package com.yandex.music.sdk.helper.api.ui

/**
 * The colour scheme of the music screens.
 */
enum class MusicUiTheme {
    LIGHT,
    DARK
}

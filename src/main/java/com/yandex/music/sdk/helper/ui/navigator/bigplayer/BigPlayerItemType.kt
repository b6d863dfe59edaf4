package com.yandex.music.sdk.helper.ui.navigator.bigplayer

/**
 * The kind of a row of the navigator big player's list, as its typeResolver gives it per position.
 */
internal enum class BigPlayerItemType

package com.yandex.music.sdk.helper.foreground.meta

/**
 * The like state of the track in the notification; each picks the like and dislike buttons shown.
 */
enum class LikeState {
    LIKED,
    NEUTRAL,
    DISLIKED
}

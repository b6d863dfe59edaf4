package ru.syreno.domain.model.playerdata

/**
 * What happened on the trailer player's controls: back pressed, the favorite or watch-now button
 * pressed, or the trailer played to its end.
 */
enum class PlayerTrailerViewAction {
    BackPressed,
    FavoritePressed,
    WatchNowPressed,
    PlaybackEnded
}

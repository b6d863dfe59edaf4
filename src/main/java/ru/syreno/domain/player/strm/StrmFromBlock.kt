package ru.syreno.domain.player.strm

/**
 * Screen that a stream was started from; value is what the stream events report.
 */
enum class StrmFromBlock(val value: String) {
    MainScreen("MainScreen"),
    MovieScreen("MovieScreen"),
    PlayerScreen("PlayerScreen"),
    SportPlayerScreen("SportPlayerScreen"),
    TrailerScreen("TrailerScreen"),
    TvPlayerScreen("TvPlayerScreen")
}

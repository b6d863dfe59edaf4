package ru.syreno.domain.player.strm

/**
 * Block of a screen that a stream plays in; value is what the stream events report.
 */
enum class StrmStreamBlock(val value: String) {
    Header("Header"),
    Promo("Promo")
}

package ru.syreno.tv.flags

/**
 * Where a click on an unseen film of a selection window leads.
 */
enum class UnseenFilmClickDestination {
    CONTENT_CARD,
    PLAYER
}

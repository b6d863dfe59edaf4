package ru.syreno.domain.evgen

/**
 * Where a click on a sport item leads: the competition or team screen, the player, or the stub of
 * an announced event.
 */
enum class SportNavigationTarget {
    COMPETITION,
    TEAM,
    PLAYER,
    ANNOUNCE_STUB
}

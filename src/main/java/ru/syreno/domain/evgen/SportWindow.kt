package ru.syreno.domain.evgen

/**
 * Sport screen that an analytics event comes from.
 */
enum class SportWindow {
    MAIN,
    COMPETITION,
    TEAM
}

/*
 * Enum of the five MPAA ratings, declared from G up to Nc17.
 */
package ru.syreno.shared.common.models.movie

/**
 * MPAA rating
 */
enum class Mpaa {
    G,
    Pg,
    Pg13,
    R,
    Nc17
}

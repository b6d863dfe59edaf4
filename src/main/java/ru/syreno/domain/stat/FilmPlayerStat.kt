/*
 * Holds a reporter for film player statistics and gives each player referrer a fixed from string.
 */
package ru.syreno.domain.stat

import app.reporting.EventReporter

class FilmPlayerStat(
    val tracker: EventReporter,
) {

    enum class FilmPlayerReferrer(
        val from: String,
    ) {
        DETAILS(from = "FilmDetails"),
        SEASONS(from = "FilmSeasons"),
        EST(from = "EST"),
        SVOD(from = "SVOD"),
        TVOD(from = "TVOD")
    }
}

/*
 * Formatting and score helpers for the sport screens. Two lazily built Joda formatters back
 * DateTime extensions for a date and a time. Two lookups return a team's live score by its
 * position in an event or match.
 */
package ru.syreno.tv.presentation.sport

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

import ru.syreno.data.model.sport.SportItem
import ru.syreno.tv.utils.createFormatter

val DATE_FORMAT: DateTimeFormatter by lazy {
    // Gives a two-digit day and the full month name.
    createFormatter("dd MMMM", false)
}

val TIME_FORMAT: DateTimeFormatter by lazy {
    // The hour has no leading zero, so 9:05 rather than 09:05.
    createFormatter("H:mm", false)
}

fun DateTime.formatDate(): String = toString(DATE_FORMAT)

fun DateTime.formatTime(): String = toString(TIME_FORMAT)

/**
 * Returns null if index is outside teams, liveMeta or scores is null, or no score matches; with
 * teams [A, B] and index 1, the first score whose teamId equals B's id wins.
 */
fun getEventTeamScore(event: SportItem.Event.LiveEvent, index: Int): String? {
    val team = event.teams.getOrNull(index)?.id ?: return null
    return event.liveMeta?.scores?.firstOrNull { it.teamId == team }?.result?.toString()
}

/**
 * Same lookup as getEventTeamScore, for a live sport event.
 */
fun getMatchTeamScore(match: SportItem.BaseSportEvent.LiveSportEvent, index: Int): String? {
    val team = match.teams.getOrNull(index)?.id ?: return null
    return match.liveMeta?.scores?.firstOrNull { it.teamId == team }?.result?.toString()
}

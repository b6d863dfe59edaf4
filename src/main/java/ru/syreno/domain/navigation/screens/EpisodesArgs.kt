/*
 * Carries a required film id plus an optional episode id, referrer, season number and episode
 * number as a Parcelable argument.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.domain.model.EpisodeId
import ru.syreno.domain.model.EpisodeNumber
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.SeasonNumber

/**
 * Every property except filmId is nullable, so a caller can pass only the film and leave the rest
 * null.
 */
@Parcelize
data class EpisodesArgs(
    val filmId: FilmId,
    val episodeId: EpisodeId?,
    val filmReferrer: FilmReferrer?,
    val seasonNumber: SeasonNumber?,
    val episodeNumber: EpisodeNumber?
) : Parcelable, ArgsValue

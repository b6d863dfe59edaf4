/*
 * Describes the data needed to play a trailer as a sealed, parcelable hierarchy that adds a video
 * URL and an optional age restriction to ContentPlayerData; General carries title and logo
 * details.
 */
package ru.syreno.domain.model.playerdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface TrailerPlayerData : ContentPlayerData, Parcelable {
    val videoUrl: String
    val ageRestriction: Int?

    @Parcelize
    data class General(
        override val videoUrl: String,
        override val filmId: String,
        override val kpId: Long?,
        override val ageRestriction: Int?,
        val title: String?,
        val titleLogoUrl: String?,
    ) : TrailerPlayerData

    /**
     * Trailer shown between films, holding the film player data to move on to and the film player
     * data to return to.
     */
    @Parcelize
    data class WatchNext(
        override val videoUrl: String,
        override val filmId: String,
        override val kpId: Long?,
        override val ageRestriction: Int?,
        val logoUrl: String?,
        val nextContentPlayerData: FilmPlayerData,
        val prevContentPlayerData: FilmPlayerData,
    ) : TrailerPlayerData
}

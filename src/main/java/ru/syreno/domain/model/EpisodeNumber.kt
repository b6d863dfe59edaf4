/*
 * Parcelable wrapper for one episode number; @Parcelize generates the parcel code.
 */
package ru.syreno.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EpisodeNumber(val episodeNumber: Int) : Parcelable

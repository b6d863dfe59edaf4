/*
 * Parcelable wrapper for one episode id; @Parcelize generates the parcel code.
 */
package ru.syreno.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EpisodeId(val episodeId: String) : Parcelable

/*
 * Identifies a track by its id plus an optional album id, and can be sent across Android Parcels.
 * Equality, hashing and printing all go through fullId, which joins the two parts only when the
 * track id is all digits. The nested Creator rebuilds instances from a Parcel. It also normalizes
 * raw strings through parse, which splits a combined "track:album" string and trims leading zeros
 * from numeric track ids.
 */
package com.yandex.music.sdk.mediadata.content

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import mapping.ParcelUtils

class CompositeTrackId(
    @JvmField val trackId: String,
    @JvmField val albumId: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(trackId)
        ParcelUtils.writeStringValue(parcel, albumId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check rather than is, so an instance of a subclass never equals a base
        // instance.
        if (other?.javaClass != CompositeTrackId::class.java) return false
        other as CompositeTrackId

        // Only fullId is compared, so ("abc", "1") and ("abc", "2") are equal: a non-numeric track
        // id drops the album part.
        if (fullId != other.fullId) return false

        return true
    }

    /**
     * Example: ("123", "45") gives "123:45", while ("123", null) and ("abc", "45") both give just
     * the track id.
     */
    val fullId: String = if (albumId != null && TextUtils.isDigitsOnly(trackId)) {
        "$trackId:$albumId"
    } else {
        trackId
    }

    override fun hashCode(): Int {
        return fullId.hashCode()
    }

    override fun toString(): String {
        return "Id($fullId)"
    }

    class Creator: Parcelable.Creator<CompositeTrackId> {
        override fun createFromParcel(parcel: Parcel): CompositeTrackId {
            // Reads in the same order writeToParcel wrote; a null track id here throws.
            val trackId = parcel.readString()!!
            val albumId = ParcelUtils.readStringValue(parcel)
            return CompositeTrackId(trackId, albumId)
        }

        override fun newArray(size: Int): Array<CompositeTrackId?> {
            return arrayOfNulls(size)
        }

        // Accepts both a plain track id and the "trackId:albumId" form.
        fun parse(trackId: String, albumId: String?): CompositeTrackId {
            // Example: parse("00123:45", null) splits into "00123" and "45", giving track "123"
            // and album "45"; an album part inside the string wins over the albumId argument.
            val chunkedId = trackId.split(":")
            val exactTrackId = chunkedId.getOrNull(0) ?: trackId
            val requireTrackId = cutZeros(exactTrackId)
            val exactAlbumId = chunkedId.getOrNull(1) ?: albumId
            val requireAlbumId = cutZeros(exactAlbumId)
            return CompositeTrackId(requireTrackId, requireAlbumId)
        }

        private fun cutZeros(id: String): String {
            return if (TextUtils.isDigitsOnly(id)) {
                id.dropWhile { it == '0' }
            } else {
                id
            }
        }

        /**
         * Both overloads would share one JVM signature because nullability is erased, so this one
         * gets a distinct JVM name; Kotlin picks it when the argument is String?.
         */
        @JvmName("cutZerosOrNull")
        private fun cutZeros(id: String?): String? {
            if (id == null) return null
            // An album id of "0" or a blank one counts as absent, so parse("123", "0") has fullId
            // "123"; leading zeros in album ids are kept.
            if (id == "0") return null
            return if (id.isBlank()) null else id
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

/*
 * Describes a request to start a radio station, optionally at a given track and tied to a
 * dashboard, and parcels it for transfer between processes. The writer and CREATOR handle the
 * fields in the same order: stationId, play, fromId, initialTrackId, dashboardId, aliceSessionId.
 * Adding a field means changing both. analyticsOptions is derived once at construction from fromId
 * and aliceSessionId.
 */
package com.yandex.music.sdk.requestdata

import android.os.Parcel
import android.os.Parcelable
import mapping.ParcelUtils
import com.yandex.music.sdk.mediadata.content.CompositeTrackId
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.radio.currentstation.RadioStationId

data class RadioRequest(
    val stationId: RadioStationId,
    val play: Boolean,
    val fromId: String,
    val initialTrackId: CompositeTrackId? = null,
    val dashboardId: String? = null,
    val aliceSessionId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(stationId, flags)
        ParcelUtils.writeBoolean(parcel, play)
        parcel.writeString(fromId)
        // writeParcelable accepts null, so a missing initial track is written as null and read
        // back as null below, without a !!.
        parcel.writeParcelable(initialTrackId, flags)
        // writeValue records the value's type along with it, which lets null survive the round
        // trip. readValue then needs the cast to String?.
        parcel.writeValue(dashboardId)
        parcel.writeValue(aliceSessionId)
    }

    val analyticsOptions: ContentAnalyticsOptions =
        ContentAnalyticsOptions(
            fromId,
            aliceSessionId
        )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RadioRequest> {

            override fun createFromParcel(parcel: Parcel): RadioRequest =
                RadioRequest(
                    stationId = parcel.readParcelable(RadioStationId::class.java.classLoader)!!,
                    play = ParcelUtils.readBoolean(parcel),
                    fromId = parcel.readString()!!,
                    initialTrackId = parcel.readParcelable(CompositeTrackId::class.java.classLoader),
                    dashboardId = parcel.readValue(String::class.java.classLoader) as String?,
                    aliceSessionId = parcel.readValue(String::class.java.classLoader) as String?
                )

            override fun newArray(size: Int): Array<RadioRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}

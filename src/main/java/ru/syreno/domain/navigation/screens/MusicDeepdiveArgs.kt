/*
 * Wraps one optional deepdive track model in a Parcelable argument object. writeToParcel and
 * CREATOR are paired, so the single field round-trips, including the default null.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.deepdive.DeepdiveMusicMarkupItemModel

data class MusicDeepdiveArgs(
    val trackModel: DeepdiveMusicMarkupItemModel? = null
) : Parcelable, ArgsValue {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable encodes null by itself and readParcelable returns null for it, so
        // trackModel needs no separate presence flag.
        out.writeParcelable(trackModel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MusicDeepdiveArgs> = object : Parcelable.Creator<MusicDeepdiveArgs> {
            override fun createFromParcel(parcel: Parcel) = MusicDeepdiveArgs(
                trackModel = parcel.readParcelable(MusicDeepdiveArgs::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<MusicDeepdiveArgs?>(size)
        }
    }
}

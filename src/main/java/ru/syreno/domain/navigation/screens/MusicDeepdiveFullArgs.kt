/*
 * Wraps a single required full-screen music data value in a Parcelable argument object. The value
 * is written with writeParcelable and restored by CREATOR using this class's class loader.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.deepdive.MusicDeepdiveFullScreenData

data class MusicDeepdiveFullArgs(
    val musicData: MusicDeepdiveFullScreenData
): Parcelable, ArgsValue {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(musicData, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MusicDeepdiveFullArgs> =
            object : Parcelable.Creator<MusicDeepdiveFullArgs> {
                // The non-null property type is enforced only on read: if the parcel holds null
                // for musicData, the !! throws NullPointerException instead of building the args.
                override fun createFromParcel(parcel: Parcel) = MusicDeepdiveFullArgs(
                    musicData = parcel.readParcelable(
                        MusicDeepdiveFullArgs::class.java.classLoader
                    )!!
                )

                override fun newArray(size: Int) = arrayOfNulls<MusicDeepdiveFullArgs?>(size)
            }
    }
}

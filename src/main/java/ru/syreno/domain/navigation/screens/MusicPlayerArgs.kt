/*
 * Holds one required music entity as a Parcelable argument object. It is written with
 * writeParcelable and restored by CREATOR using this class's class loader.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.domain.model.MusicEntity

data class MusicPlayerArgs(
    val musicEntity: MusicEntity
): Parcelable, ArgsValue {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(musicEntity, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MusicPlayerArgs> =
            object : Parcelable.Creator<MusicPlayerArgs> {
                // The !! turns a null entity found in the parcel into a NullPointerException,
                // which keeps musicEntity non-null.
                override fun createFromParcel(parcel: Parcel) = MusicPlayerArgs(
                    musicEntity = parcel.readParcelable(MusicPlayerArgs::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<MusicPlayerArgs?>(size)
            }
    }
}

/*
 * Carries a screen type and a track id in Parcelable form, storing the enum as its name string
 * rather than its ordinal.
 */
package ru.syreno.data.model.deepdive

import android.os.Parcel
import android.os.Parcelable

data class MusicDeepdiveFullScreenData(
    @JvmField val screenType: MusicDeepdiveFullScreenType,
    @JvmField val trackId: String,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screenType.name)
        out.writeString(trackId)
    }

    override fun describeContents() = 0

    private class MusicDeepdiveFullScreenDataCreator : Parcelable.Creator<MusicDeepdiveFullScreenData> {
        /**
         * valueOf throws IllegalArgumentException if the stored name matches no
         * MusicDeepdiveFullScreenType constant. The constant names must therefore stay in step
         * with parcels that have already been written.
         */
        override fun createFromParcel(parcel: Parcel) = MusicDeepdiveFullScreenData(
            screenType = MusicDeepdiveFullScreenType.valueOf(parcel.readString()!!),
            trackId = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MusicDeepdiveFullScreenData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicDeepdiveFullScreenData> = MusicDeepdiveFullScreenDataCreator()
    }
}

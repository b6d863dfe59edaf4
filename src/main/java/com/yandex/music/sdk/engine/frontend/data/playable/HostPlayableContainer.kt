/*
 * Wraps a Playable so it can be parcelled together with a tag that selects its concrete class.
 * writeToParcel stores the ordinal that HostPlayableTypeResolver yields and then the playable, and
 * the creator reads the ordinal first to choose which class to read.
 */
package com.yandex.music.sdk.engine.frontend.data.playable

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.playable.Playable
import mapping.ParcelUtils

class HostPlayableContainer(val playable: Playable): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(playable.accept(HostPlayableTypeResolver()).ordinal)
        parcel.writeParcelable(playable, flags)
    }

    companion object {
        @JvmField
        val CREATOR = HostPlayableContainerCreator()
    }

    class HostPlayableContainerCreator : Parcelable.Creator<HostPlayableContainer> {

        override fun createFromParcel(parcel: Parcel): HostPlayableContainer {
            // An ordinal outside values() throws here. Because the when has no else branch, it
            // compiles only while HOST_TRACK is the sole constant, so a new constant needs a new
            // branch.
            return when (HostPlayableType.values()[parcel.readInt()]) {
                HostPlayableType.HOST_TRACK -> {
                    HostPlayableContainer(
                        ParcelUtils.readVerifiedParcelable(HostTrackPlayable::class.java, parcel) as Playable
                    )
                }
            }
        }

        override fun newArray(size: Int): Array<HostPlayableContainer?> {
            return arrayOfNulls(size)
        }
    }
}

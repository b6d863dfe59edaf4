/*
 * Carries a Major's id, optional name and techName across a Parcel.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.Major
import mapping.ParcelUtils

class HostMajor(
        override val id: Int,
        override val name: String?,
        val techName: String,
) : Major, Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. name goes through the ParcelUtils pair,
     * so it may be null, while a null techName throws via !!.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), ParcelUtils.readStringValue(parcel), parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // This call must stay paired with ParcelUtils.readStringValue in the parcel constructor.
        ParcelUtils.writeStringValue(dest, name)
        dest.writeString(techName)
    }

    companion object {
        @JvmField
        val CREATOR = MajorCreator()
    }

    class MajorCreator : Parcelable.Creator<HostMajor> {
        override fun createFromParcel(parcel: Parcel): HostMajor = HostMajor(parcel)

        override fun newArray(size: Int): Array<HostMajor?> = arrayOfNulls(size)
    }
}

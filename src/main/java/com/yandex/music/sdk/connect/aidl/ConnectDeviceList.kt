/*
 * Carries a list of connect devices through a Parcel. The list is written with writeTypedList,
 * which calls each Device's writeToParcel, and is read back with createTypedArrayList through
 * Device's CREATOR. Each Device is written as three strings followed by two bytes, and its reader
 * must consume them in exactly that order. EMPTY is one shared instance holding no devices.
 */
package com.yandex.music.sdk.connect.aidl

import android.os.Parcel
import android.os.Parcelable

public data class ConnectDeviceList(
    public val devices: List<Device>,
) : Parcelable {

    public data class Device(
        public val id: String,
        public val name: String,
        public val platform: String,
        public val active: Boolean,
        public val self: Boolean,
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(platform)
            parcel.writeByte(if (active) 1 else 0)
            parcel.writeByte(if (self) 1 else 0)
        }

        override fun describeContents() = 0

        public companion object CREATOR : Parcelable.Creator<Device> {

            override fun createFromParcel(parcel: Parcel): Device {
                // Reads id and then name, matching the write order; a null string makes the !!
                // throw NullPointerException.
                val params = Array(2) { parcel.readString()!! }
                val platform = parcel.readString()!!
                // Each flag was written as 1 or 0, and any nonzero byte reads as true; index 0 is
                // active and index 1 is self.
                val bools = Array(2) { parcel.readByte() != 0.toByte() }
                return Device(
                    id = params[0],
                    name = params[1],
                    platform = platform,
                    active = bools[0],
                    self = bools[1]
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Device>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(devices)
    }

    override fun describeContents() = 0

    public companion object CREATOR : Parcelable.Creator<ConnectDeviceList> {

        override fun createFromParcel(parcel: Parcel): ConnectDeviceList {
            val devices = parcel.createTypedArrayList(Device)
            return ConnectDeviceList(devices!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<ConnectDeviceList>(size)

        public val EMPTY: ConnectDeviceList = ConnectDeviceList(emptyList())
    }
}

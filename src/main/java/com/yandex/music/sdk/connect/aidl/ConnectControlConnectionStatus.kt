/*
 * Passes a connection status through a Parcel as a single int ordinal and rebuilds it by indexing
 * values().
 */
package com.yandex.music.sdk.connect.aidl

import android.os.Parcel
import android.os.Parcelable

public enum class ConnectControlConnectionStatus : Parcelable {
    DISABLED,
    CONNECTING,
    CONNECTED_ACTIVE,
    CONNECTED_ACTIVE_PLAYING,
    CONNECTED_PASSIVE,
    CONNECTED_PASSIVE_PLAYING;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    override fun describeContents() = 0

    public companion object CREATOR : Parcelable.Creator<ConnectControlConnectionStatus> {

        /**
         * An int outside 0..5 throws ArrayIndexOutOfBoundsException, and reordering constants
         * changes which status a given ordinal maps back to.
         */
        override fun createFromParcel(parcel: Parcel) = values()[parcel.readInt()]

        override fun newArray(size: Int) = arrayOfNulls<ConnectControlConnectionStatus>(size)
    }
}

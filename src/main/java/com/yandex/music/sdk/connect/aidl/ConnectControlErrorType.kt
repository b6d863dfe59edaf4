/*
 * Passes a connect control error type through a Parcel as a single int ordinal and rebuilds it by
 * indexing values().
 */
package com.yandex.music.sdk.connect.aidl

import android.os.Parcel
import android.os.Parcelable

public enum class ConnectControlErrorType : Parcelable {
    REMOTE_INCOMPATIBLE_PLAYABLE_SELECTED,
    REMOTE_INCOMPATIBLE_QUEUE_LAUNCHED,
    LOCAL_ILLEGAL_PLAYING_ATTEMPT,
    LOCAL_ILLEGAL_ACTIVE_REQUEST;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    override fun describeContents() = 0

    public companion object CREATOR : Parcelable.Creator<ConnectControlErrorType> {

        /**
         * An int outside 0..3 throws ArrayIndexOutOfBoundsException, and reordering constants
         * changes which error a given ordinal maps back to.
         */
        override fun createFromParcel(parcel: Parcel) = values()[parcel.readInt()]

        override fun newArray(size: Int) = arrayOfNulls<ConnectControlErrorType>(size)
    }
}

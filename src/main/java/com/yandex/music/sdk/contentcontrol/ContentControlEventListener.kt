package com.yandex.music.sdk.contentcontrol

import android.os.Parcel
import android.os.Parcelable

public interface ContentControlEventListener {
    public enum class ErrorType : Parcelable {
        /**
         * Failed for some reason on server side
         */
        SERVER_ERROR,

        /**
         * Failed for some reason on HTTP level
         */
        HTTP_ERROR,

        /**
         * Failed due to connection error
         */
        IO_ERROR,

        /**
         * Server data error
         */
        DATA_ERROR,

        /**
         * Undefined error type
         */
        UNKNOWN;

        public override fun describeContents(): Int = 0
        /**
         * Written by name, so reordering constants keeps parcels readable but renaming one breaks
         * reading.
         */
        public override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.writeString(name)

        public companion object CREATOR : Parcelable.Creator<ErrorType> {
            // Throws on a null string or on a name that matches no constant.
            public override fun createFromParcel(parcel: Parcel): ErrorType = valueOf(parcel.readString()!!)
            public override fun newArray(size: Int): Array<ErrorType?> = arrayOfNulls(size)
        }
    }

    /**
     * Callback executing on success ContentControl action
     */
    public fun onSuccess()

    /**
     * Callback executing on error when request can not be done
     */
    public fun onError(type: ErrorType)

    public companion object {
        // @JvmField makes initCode a plain static field for Java callers.
        @JvmField
        public val initCode: Int = 0
    }
}

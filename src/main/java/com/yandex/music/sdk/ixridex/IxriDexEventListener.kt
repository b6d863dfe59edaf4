/*
 * Success and error callback pair that the action and error-handler classes report to; ErrorType
 * is carried in a Parcel by its constant name.
 */
package com.yandex.music.sdk.ixridex

import android.os.Parcel
import android.os.Parcelable

public interface IxriDexEventListener {
    public fun onSuccess()

    public fun onError(errorType: ErrorType)

    public enum class ErrorType : Parcelable {

        SERVER_ERROR,
        HTTP_ERROR,
        IO_ERROR,
        DATA_ERROR,
        NOT_AUTH_USER,
        UNKNOWN;

        override fun describeContents() = 0

        // Writes only the name, so renaming a constant breaks the reading of parcels written
        // before the rename.
        override fun writeToParcel(dst: Parcel, flags: Int) {
            dst.writeString(name)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<ErrorType> = ErrorTypeCreator()
        }

        private class ErrorTypeCreator : Parcelable.Creator<ErrorType> {
            override fun createFromParcel(src: Parcel): ErrorType {
                // Throws on a null string, and valueOf throws for a name that no constant has.
                return ErrorType.valueOf(src.readString()!!)
            }

            override fun newArray(size: Int): Array<ErrorType?> {
                return arrayOfNulls(size)
            }
        }
    }
}

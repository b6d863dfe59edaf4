/*
 * An instruction of type URL whose only parcelled data is the url string, which the reader
 * requires to be non-null.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

data class UrlInstruction(
    val url: String
) : Instruction(InstructionType.URL) {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<UrlInstruction> {
        /**
         * The !! holds because the writer always stores a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): UrlInstruction {
            return UrlInstruction(
                url = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UrlInstruction?> = arrayOfNulls(size)
    }
}

/*
 * An instruction of type USSD whose only parcelled data is its instruction text, written and read
 * as a single string.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

data class UssdInstruction(
    val instruction: String
) : Instruction(InstructionType.USSD) {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instruction)
    }

    companion object CREATOR : Parcelable.Creator<UssdInstruction> {
        /**
         * The instruction property is non-null, so the string read back is non-null and the !!
         * cannot fail on data written by this class.
         */
        override fun createFromParcel(parcel: Parcel): UssdInstruction {
            return UssdInstruction(
                instruction = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UssdInstruction?> = arrayOfNulls(size)
    }
}

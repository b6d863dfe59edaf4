/*
 * Describes an SMS instruction with its text and an optional phone and message, parcelled as three
 * strings in a fixed order.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

public data class SmsInstruction(
    public val instruction: String,
    public val phone: String?,
    public val message: String?
) : Instruction(InstructionType.SMS) {

    /**
     * The SMS type handed to Instruction is not written, because this class always passes SMS.
     * Only the three strings go into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(instruction)
            writeString(phone)
            writeString(message)
        }
    }

    public companion object CREATOR : Parcelable.Creator<SmsInstruction> {

        override fun createFromParcel(parcel: Parcel): SmsInstruction {
            // instruction is required, so a null here throws, while phone and message may stay
            // null.
            val instruction = parcel.readString()!!
            val phone = parcel.readString()
            val message = parcel.readString()
            return SmsInstruction(instruction, phone, message)
        }

        override fun newArray(size: Int): Array<SmsInstruction?> = arrayOfNulls(size)
    }
}

/*
 * An Instruction of type API with no fields and a single shared instance. Nothing is written to
 * the parcel, and unparceling returns that shared instance instead of building a new one.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

internal class ApiInstruction : Instruction(InstructionType.API) {

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val instance = ApiInstruction()

        @JvmField
        val CREATOR: Parcelable.Creator<ApiInstruction> = object : Parcelable.Creator<ApiInstruction> {
            override fun createFromParcel(parcel: Parcel): ApiInstruction = instance

            override fun newArray(size: Int): Array<ApiInstruction?> = arrayOfNulls(size)
        }
    }
}

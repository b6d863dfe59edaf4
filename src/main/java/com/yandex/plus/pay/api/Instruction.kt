/*
 * Sealed Parcelable base tagged with an InstructionType, with describeContents fixed at zero.
 */
package com.yandex.plus.pay.api

import android.os.Parcelable

sealed class Instruction(
    type: InstructionType
) : Parcelable {

    override fun describeContents(): Int = 0
}

/*
 * Stateless action that does nothing and serves as a fallback when no real action is built. Since
 * it has no fields, writeToParcel writes nothing and CREATOR hands back the same singleton without
 * reading.
 */
package ru.syreno.domain.gift

import android.os.Parcel
import android.os.Parcelable
import app.gift.GiftActionPriorities

/**
 * Действие, которое не производит операций
 */
object NoneGiftAction : GiftAction {

    override fun describeContents(): Int {
        return GiftActionPriorities.getPriority(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override val type = GiftType.NONE

    @JvmField
    val CREATOR = object : Parcelable.Creator<NoneGiftAction> {
        override fun createFromParcel(parcel: Parcel): NoneGiftAction {
            return NoneGiftAction
        }

        override fun newArray(size: Int): Array<NoneGiftAction?> {
            return arrayOfNulls(size)
        }
    }
}

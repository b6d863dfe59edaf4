/*
 * Represents the cancellation of another gift action by wrapping it. Its parcel form holds only
 * the wrapped action, written as a nested Parcelable and read back by the private constructor
 * through ParcelHelper. Equality comes from the data class and depends only on the wrapped action.
 */
package ru.syreno.domain.gift

import android.os.Parcel
import android.os.Parcelable
import app.gift.GiftActionPriorities
import host.ParcelUtils as ParcelHelper

data class CancelGiftAction(val cancelled: GiftAction): GiftAction {

    override val type = GiftType.CANCEL

    private constructor(parcel: Parcel) : this(
        ParcelHelper.readParcelable(GiftAction::class.java, parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cancelled, flags)
    }

    override fun describeContents(): Int {
        return GiftActionPriorities.getPriority(this)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CancelGiftAction> {
            override fun createFromParcel(parcel: Parcel): CancelGiftAction {
                return CancelGiftAction(parcel)
            }

            override fun newArray(size: Int): Array<CancelGiftAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}

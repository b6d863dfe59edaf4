/*
 * Carries one PurchaseType through a Parcel by its enum constant name, written in writeToParcel
 * and rebuilt with valueOf in the private creator behind CREATOR.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.domain.model.PurchaseType

data class PaymentBlockedArgs(val purchaseType: PurchaseType) : Parcelable, ArgsValue {
    private class PaymentBlockedArgsCreator : Parcelable.Creator<PaymentBlockedArgs> {
        /**
         * valueOf throws if the stored name matches no current constant, and !! throws if the
         * string read is null.
         */
        override fun createFromParcel(parcel: Parcel): PaymentBlockedArgs =
            PaymentBlockedArgs(PurchaseType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<PaymentBlockedArgs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(purchaseType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBlockedArgs> = PaymentBlockedArgsCreator()
    }
}

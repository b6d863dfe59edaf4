/*
 * Wraps a single PartnerUser as a Parcelable; writeToParcel stores it as a nested parcelable, and
 * the private creator exposed through CREATOR reads it back with this class's class loader.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.partner.PartnerUser

data class PartnerBindingStartArgs(
    val partnerUser: PartnerUser
) : Parcelable, ArgsValue {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records the concrete class name before the fields, which is why the
        // reader passes a class loader.
        out.writeParcelable(partnerUser, flags)
    }

    private class PartnerBindingStartArgsCreator : Parcelable.Creator<PartnerBindingStartArgs> {
        /**
         * The !! turns a null entry into an exception instead of a null field.
         */
        override fun createFromParcel(parcel: Parcel) = PartnerBindingStartArgs(
            partnerUser = parcel.readParcelable(PartnerBindingStartArgs::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<PartnerBindingStartArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerBindingStartArgs> = PartnerBindingStartArgsCreator()
    }
}

/*
 * Passes up to three optional values to the home screen as a Parcelable navigation argument: a
 * gift action, an action/communication id and a page type. Any of them may be null, as in
 * HomeArgs(), which writes a null parcelable and two 0 flags.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.model.ActionAndCommunicationId
import ru.syreno.domain.presentation.PageType

data class HomeArgs(
    val giftAction: GiftAction? = null,
    val actionAndCommunicationId: ActionAndCommunicationId? = null,
    val pageType: PageType? = null
) : Parcelable, ArgsValue {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records a null value itself, so giftAction needs no extra flag.
        dest.writeParcelable(this.giftAction, flags)
        if (this.actionAndCommunicationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.actionAndCommunicationId.writeToParcel(dest, flags)
        }
        // The page type is stored by its enum name. Reading uses valueOf, so renaming or removing
        // a PageType constant makes older parcels throw on read.
        if (this.pageType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.pageType.name)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HomeArgs> = object : Parcelable.Creator<HomeArgs> {
            override fun createFromParcel(parcel: Parcel) = HomeArgs(
                parcel.readParcelable<GiftAction>(HomeArgs::class.java.classLoader),
                if (parcel.readInt() == 0) null else ActionAndCommunicationId.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) PageType.valueOf(parcel.readString()!!) else null
            )

            override fun newArray(size: Int): Array<HomeArgs?> = kotlin.arrayOfNulls(size)
        }
    }
}

/*
 * Passes a gift action and an optional user id to a screen as a Parcelable navigation argument,
 * written and read field by field in the same order.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.UserId

data class GiftArgs(val validGiftAction: ValidGiftAction, val userId: UserId?) : Parcelable, ArgsValue {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable stores the action's own class, so the reader needs only the class
        // loader, and the !! in createFromParcel expects a non-null value.
        dest.writeParcelable(this.validGiftAction, flags)
        // UserId goes through its own writeToParcel, which has no null marker, so a 0/1 int comes
        // before it.
        if (this.userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.userId.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GiftArgs> = object : Parcelable.Creator<GiftArgs> {
            override fun createFromParcel(parcel: Parcel) = GiftArgs(
                parcel.readParcelable<ValidGiftAction>(GiftArgs::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else UserId.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<GiftArgs?> = kotlin.arrayOfNulls(size)
        }
    }
}

/*
 * Holds one gift button's caption, target screen, extra string pairs, film and subscription links,
 * date window, audience flags and promo texts, and moves it through an Android Parcel. The Parcel
 * constructor and writeToParcel walk the fifteen fields in the same fixed order, so adding,
 * removing or reordering a field in one must be mirrored in the other, or every later value is
 * read into the wrong slot.
 */
package ru.syreno.data.model.gift

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.LocalDate
import app.utils2.readBoolean as readBooleanValue
import app.utils2.readNullableBoolean
import app.utils2.readStringMap
import app.utils2.writeBoolean as writeBooleanValue
import app.utils2.writeNullableBoolean
import app.utils2.writeStringMap

data class GiftButton(
    val caption: String,
    val isActive: Boolean,
    val screen: TargetScreen,
    val additional: Map<String, String>?,
    val filmId: String?,
    val subscription: String?,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val newUsersOnly: Boolean?,
    val withoutSubscriptionOnly: Boolean?,
    val promocode: String?,
    val promoId: String?,
    val title: String?,
    val offerText: String?,
    val offerSubtext: String?,
) : Parcelable {

    // withoutSubscriptionOnly is read right after newUsersOnly
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readBooleanValue(),
        parcel.readSerializable() as TargetScreen,
        parcel.readStringMap(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as? LocalDate,
        parcel.readSerializable() as? LocalDate,
        parcel.readNullableBoolean(),
        parcel.readNullableBoolean(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        parcel.writeBooleanValue(isActive)
        // The enum goes in as a Serializable and the constructor casts it straight back to
        // TargetScreen, so this slot must never hold another type.
        parcel.writeSerializable(screen)
        parcel.writeStringMap(additional)
        parcel.writeString(filmId)
        parcel.writeString(subscription)
        // Either date may be null; the constructor reads each one with a safe cast, so a null date
        // comes back as null.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        // withoutSubscriptionOnly follows newUsersOnly, then promocode.
        parcel.writeNullableBoolean(newUsersOnly)
        parcel.writeNullableBoolean(withoutSubscriptionOnly)
        parcel.writeString(promocode)
        parcel.writeString(promoId)
        parcel.writeString(title)
        parcel.writeString(offerText)
        parcel.writeString(offerSubtext)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftButton> {
            // Delegates to the Parcel constructor, which consumes the fields in write order.
            override fun createFromParcel(parcel: Parcel): GiftButton = GiftButton(parcel)
            override fun newArray(size: Int): Array<GiftButton?> = arrayOfNulls(size)
        }
    }

}

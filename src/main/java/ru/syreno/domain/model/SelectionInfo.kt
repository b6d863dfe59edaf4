/*
 * Describes a selection, the window it belongs to and its display data, and flattens it into a
 * parcel. Fields are written and read in one fixed order, so adding a field means changing
 * writeToParcel and createFromParcel together.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.utils2.readBoolean as readBool
import app.utils2.writeBoolean as writeBool
import ru.syreno.data.model.selections.SelectionType
import ru.syreno.data.model.subscription.SubscriptionOption

data class SelectionInfo(
    val id: String,
    val selectionWindowId: String,
    val type: SelectionType? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val overrideTitle: Boolean = true,
    val posterUrl: String? = null,
    val subscriptionOptions: Collection<SubscriptionOption>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(selectionWindowId)
        parcel.writeSerializable(type)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeBool(overrideTitle)
        parcel.writeString(posterUrl)
        // A null collection is written as a null array. Any collection comes back from
        // createFromParcel as a List rather than its original collection type.
        parcel.writeParcelableArray(subscriptionOptions?.toTypedArray(), flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectionInfo> {
        override fun createFromParcel(parcel: Parcel): SelectionInfo {
            // The two ids are forced non-null with !!, so a parcel holding null there throws. type
            // falls back to null when the read value is not a SelectionType. Array entries that
            // are not SubscriptionOption are dropped.
            return SelectionInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as? SelectionType,
                parcel.readString(),
                parcel.readString(),
                parcel.readBool(),
                parcel.readString(),
                parcel.readParcelableArray(SubscriptionOption::class.java.classLoader)
                    ?.mapNotNull { it as? SubscriptionOption }
            )
        }

        override fun newArray(size: Int): Array<SelectionInfo?> = arrayOfNulls(size)
    }
}

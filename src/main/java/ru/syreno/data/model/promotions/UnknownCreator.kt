package ru.syreno.data.model.promotions

import android.os.Parcel
import android.os.Parcelable

// The parcel carries no data; the singleton instance is always returned.
class UnknownCreator(private val unknown: Action.Unknown) : Parcelable.Creator<Action.Unknown> {
    /**
     * Returning the held instance keeps Unknown a singleton after unparcelling.
     */
    override fun createFromParcel(source: Parcel) = unknown

    override fun newArray(size: Int) = arrayOfNulls<Action.Unknown>(size)
}

package ru.syreno.data.model.promotions

import android.os.Parcel
import android.os.Parcelable

// The parcel carries no data; the singleton instance is always returned.
class AcceptCreator(private val accept: Action.Accept) : Parcelable.Creator<Action.Accept> {
    /**
     * Returning the held instance keeps Accept a singleton after unparcelling.
     */
    override fun createFromParcel(source: Parcel) = accept

    override fun newArray(size: Int) = arrayOfNulls<Action.Accept>(size)
}

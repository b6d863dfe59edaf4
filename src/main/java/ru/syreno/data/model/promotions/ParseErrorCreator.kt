package ru.syreno.data.model.promotions

import android.os.Parcel
import android.os.Parcelable

// The parcel carries no data; the singleton instance is always returned.
class ParseErrorCreator(private val parseError: Action.ParseError) : Parcelable.Creator<Action.ParseError> {
    /**
     * Returning the held instance keeps ParseError a singleton after unparcelling, preserving
     * identity.
     */
    override fun createFromParcel(source: Parcel) = parseError

    override fun newArray(size: Int) = arrayOfNulls<Action.ParseError>(size)
}

/*
 * Holds an optional SearchQuery in a Parcelable; a leading int flag, 0 for null and 1 otherwise,
 * tells the reader whether query fields follow.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.domain.model.SearchQuery

data class SearchArgs(val searchQuery: SearchQuery?) : Parcelable, ArgsValue {

    /**
     * Gives an instance with no query.
     */
    constructor() : this(null)

    private class SearchArgsCreator : Parcelable.Creator<SearchArgs> {
        // Any nonzero flag counts as present; for example, flag 0 yields SearchArgs(null) without
        // reading further bytes.
        override fun createFromParcel(parcel: Parcel): SearchArgs =
            SearchArgs(
                searchQuery = if (parcel.readInt() == 0) null else SearchQuery.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<SearchArgs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (searchQuery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            searchQuery.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchArgs> = SearchArgsCreator()
    }
}

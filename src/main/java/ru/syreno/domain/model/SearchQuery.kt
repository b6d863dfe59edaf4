/*
 * Wraps a search query string so it can pass through an Android Parcel and compare by value.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

class SearchQuery(val query: String) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes only the string, which createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(query)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchQuery) return false
        if (query != other.query) return false
        return true
    }

    override fun hashCode(): Int {
        return query.hashCode()
    }

    override fun toString(): String {
        return "SearchQuery(query=$query)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchQuery> = SearchQueryCreator()
    }


    private class SearchQueryCreator : Parcelable.Creator<SearchQuery> {
        /**
         * If the parcel holds a null string, the !! throws NullPointerException instead of
         * building a SearchQuery.
         */
        override fun createFromParcel(parcel: Parcel): SearchQuery =
            SearchQuery(parcel.readString()!!)

        override fun newArray(size: Int): Array<SearchQuery?> = arrayOfNulls(size)
    }
}

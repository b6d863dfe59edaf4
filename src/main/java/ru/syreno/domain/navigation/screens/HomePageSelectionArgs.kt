/*
 * Passes one SelectionWindow enum value to a screen as a Parcelable navigation argument, stored as
 * its constant name.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.domain.model.SelectionWindow

data class HomePageSelectionArgs(val selectionWindow: SelectionWindow) : Parcelable, ArgsValue {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // There is no null flag because the field is non-null; createFromParcel rebuilds it with
        // valueOf, which throws on an unknown name.
        dest.writeString(this.selectionWindow.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HomePageSelectionArgs> = object : Parcelable.Creator<HomePageSelectionArgs> {
            override fun createFromParcel(parcel: Parcel) = HomePageSelectionArgs(SelectionWindow.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<HomePageSelectionArgs?> = kotlin.arrayOfNulls(size)
        }
    }
}

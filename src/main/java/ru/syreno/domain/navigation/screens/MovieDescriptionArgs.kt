/*
 * Passes one film description to a screen as a Parcelable navigation argument.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.domain.model.FilmDescription

data class MovieDescriptionArgs(val filmDescription: FilmDescription) : Parcelable, ArgsValue {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The description is written inline by its own writeToParcel with no class name or null
        // marker, so createFromParcel must read it with FilmDescription.CREATOR.
        this.filmDescription.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MovieDescriptionArgs> = object : Parcelable.Creator<MovieDescriptionArgs> {
            override fun createFromParcel(parcel: Parcel) = MovieDescriptionArgs(FilmDescription.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<MovieDescriptionArgs?> = kotlin.arrayOfNulls(size)
        }
    }
}

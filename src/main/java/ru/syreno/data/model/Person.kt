/*
 * Person data from JSON, which Gson fills through the SerializedName keys, and which can also
 * travel in a Parcel. writeToParcel and the private Parcel constructor must handle the fields in
 * the same order: id, name, imageUrl, gender. imageUrl is a var, so it can be changed after the
 * object is built.
 */
package ru.syreno.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class Person constructor(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String?,
    @b_2("imageUrl")
    var imageUrl: String?,
    @b_2("gender")
    val gender: Gender?
) : Parcelable {
    /**
     * Gender goes through writeSerializable, and enums are Serializable; the safe cast turns a
     * written null back into a null gender.
     */
    private constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readSerializable() as? Gender)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeSerializable(gender)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Person> = object : Parcelable.Creator<Person> {
            override fun createFromParcel(parcel: Parcel): Person {
                return Person(parcel)
            }

            override fun newArray(size: Int): Array<Person?> {
                return arrayOfNulls(size)
            }
        }
    }
}

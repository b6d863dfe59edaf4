/*
 * Holds a link action's text, URL, optional color and optional browser flag, filled by Gson from
 * the JSON keys named in the annotations. It passes between Android components as a Parcel or as a
 * Java-serialized object.
 */
package ru.yandex.music.data.audio

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

data class ActionInfo(
    @b_2("text")
    private val text: String,
    @b_2("url")
    private val url: String,
    @b_2("color")
    private val color: String?,
    @b_2("viewBrowser")
    private val useBrowser: Boolean?,
) : Serializable, Parcelable {

    // EXTERNAL

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        // presence flag first, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * The write order must match the Parcel constructor: text, url, color, then a presence int for
     * useBrowser, followed by its value as 1 or 0 only when it is present. For example, true
     * writes 1,1, while null writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(url)
        parcel.writeString(color)
        parcel.writeInt(useBrowser?.let { 1 } ?: 0)
        useBrowser?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents() = 0

    companion object {
        private const val serialVersionUID = 1L

        @JvmField
        @Suppress("MemberVisibilityCanBePrivate")
        val CREATOR: Parcelable.Creator<ActionInfo> = object : Parcelable.Creator<ActionInfo> {
            override fun createFromParcel(parcel: Parcel) = ActionInfo(parcel)

            override fun newArray(size: Int): Array<ActionInfo?> = arrayOfNulls(size)
        }
    }
}

/*
 * Carries a catalog station across a Parcel and stores its StationId as one "type:tag" string,
 * which StationCreator splits back into two parts. Fields are written and read in the same order:
 * id, title, colorInt, fromId, dashboardId.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import content.CatalogStation
import station.StationId

data class AlvoMexStation(
    private val id: StationId,
    private val title: String,
    @ColorInt override val colorInt: Int,
    override val fromId: String,
    override val dashboardId: String,
) : CatalogStation, Parcelable {

    override fun id(): StationId = id

    /**
     * For type "genre" and tag "rock" this gives "genre:rock", the same form that writeToParcel
     * stores.
     */
    override fun getId(): String = "${id.type}:${id.tag}"

    override fun getTitle(): String = title

    /**
     * The count slot returns colorInt.
     */
    override fun getCount(): Int = colorInt

    override fun getSubtitle(): String = fromId

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString("${id.type}:${id.tag}")
        dest.writeString(title)
        dest.writeInt(colorInt)
        dest.writeString(fromId)
        dest.writeString(dashboardId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlvoMexStation> = StationCreator()
    }
}

private class StationCreator : Parcelable.Creator<AlvoMexStation> {
    override fun createFromParcel(source: Parcel): AlvoMexStation {
        // A tag that holds ':' splits into more than two pieces, and only the first two are kept.
        // A string with no ':' makes fullId[1] throw IndexOutOfBoundsException.
        val fullId = source.readString()!!.split(":")
        return AlvoMexStation(
            id = StationId(
                fullId[0],
                fullId[1],
            ),
            title = source.readString()!!,
            colorInt = source.readInt(),
            fromId = source.readString()!!,
            dashboardId = source.readString()!!,
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<AlvoMexStation>(size)
}

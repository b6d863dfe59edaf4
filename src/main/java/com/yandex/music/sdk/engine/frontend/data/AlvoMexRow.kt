/*
 * Carries a catalog row across a Parcel as a Parcelable CatalogRow. RowCreator rebuilds it from
 * the fields that writeToParcel writes, in this order: rowId, type, typeForFrom and title. The
 * entity list does not travel, so a row read from a parcel has no entities.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.content.CatalogRowType
import content.CatalogEntity
import content.CatalogRow
import mapping.writeEnum

data class AlvoMexRow(
    override val rowId: String,
    val type: CatalogRowType,
    override val typeForFrom: String,
    private val title: String?,
    override val entities: List<AlvoMexEntity>,
) : CatalogRow, Parcelable {

    override fun getId(): String = rowId

    override fun getTitle(): String? = title

    /**
     * The subtitle slot returns typeForFrom; there is no separate subtitle field.
     */
    override fun getSubtitle(): String = typeForFrom

    override fun entities(): List<CatalogEntity> = entities

    override fun describeContents(): Int {
        return 0
    }

    // entities are not written; they are read back as an empty list
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rowId)
        // RowCreator reads this as a presence byte and then an ordinal, so CatalogRowType must
        // have the same constant order on both sides.
        dest.writeEnum(type)
        dest.writeString(typeForFrom)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlvoMexRow> = RowCreator()
    }
}

private class RowCreator : Parcelable.Creator<AlvoMexRow> {
    /**
     * A zero presence byte for type makes the !! throw NullPointerException, and a null rowId or
     * typeForFrom throws the same way.
     */
    override fun createFromParcel(source: Parcel): AlvoMexRow = AlvoMexRow(
        rowId = source.readString()!!,
        // presence byte followed by the ordinal
        type = (if (source.readByte() == 0.toByte()) null else CatalogRowType.values()[source.readInt()])!!,
        typeForFrom = source.readString()!!,
        title = source.readString(),
        entities = mutableListOf(),
    )

    override fun newArray(size: Int) = arrayOfNulls<AlvoMexRow>(size)
}

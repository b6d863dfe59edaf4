/*
 * Describes one season, with its number, optional year, annotation and price, plus its episodes,
 * filled from JSON via Gson names and flattenable into an Android Parcel; the private constructor
 * reads the five fields in the order writeToParcel writes them.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import app.content.model.NumberedItems
import app.utils2.readNullableInt
import app.utils2.writeNullableInt
import ru.syreno.data.model.PriceDetails

data class Season(
        @b_2("number")
        override val number: Int,
        @b_2("year")
        val year: Int?,
        @b_2("editorAnnotation")
        val editorAnnotation: String?,
        @b_2("priceDetails")
        val priceDetails: PriceDetails?,
        @b_2("episodes")
        val episodes: List<Episode>
) : NumberedItems<Episode>, Parcelable {
    /**
     * createTypedArrayList returns null only for a list written as null; episodes is non-null, so
     * the !! holds for parcels this class wrote.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readParcelable(PriceDetails::class.java.classLoader),
        parcel.createTypedArrayList(Episode.CREATOR)!!
    )

    // Элементы нумерованного списка — эпизоды сезона
    override val items: List<Episode>
        get() = episodes

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeNullableInt(year)
        parcel.writeString(editorAnnotation)
        // A null priceDetails is written as a null marker and read back as null.
        parcel.writeParcelable(priceDetails, flags)
        parcel.writeTypedList(episodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Season> {
        override fun createFromParcel(parcel: Parcel): Season {
            return Season(parcel)
        }

        override fun newArray(size: Int): Array<Season?> {
            return arrayOfNulls(size)
        }
    }
}

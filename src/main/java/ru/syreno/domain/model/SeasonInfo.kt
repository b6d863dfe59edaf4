/*
 * Holds the parcelable details of one season, copied from a data-layer season. writeToParcel and
 * the private Parcel constructor must handle the fields in the same order: number, year,
 * annotation, then price details.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.utils2.readNullableInt
import app.utils2.writeNullableInt
import ru.syreno.data.model.PriceDetails

/**
 * Информация о сезоне.
 */
data class SeasonInfo(
    /**
     * Номер сезона.
     */
    val number: Int,
    /**
     * Год сезона.
     */
    val year: Int?,
    /**
     * Дополнительное описание.
     */
    val editorAnnotation: String?,
    /**
     * Данные о лицензионных предложениях фильма.
     */
    val priceDetails: PriceDetails?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them. The nullable year uses the
     * paired readNullableInt helper, so changing one side without the other shifts every later
     * field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readParcelable(PriceDetails::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(number)
        dest.writeNullableInt(year)
        dest.writeString(editorAnnotation)
        dest.writeParcelable(priceDetails, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SeasonInfo> {
            override fun createFromParcel(source: Parcel) = SeasonInfo(source)

            override fun newArray(size: Int) = arrayOfNulls<SeasonInfo>(size)
        }
    }
}

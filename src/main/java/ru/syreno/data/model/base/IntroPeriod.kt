/*
 * Introductory period length in years, months and days, read from JSON and sent through a Parcel
 * as three ints.
 */
package ru.syreno.data.model.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class IntroPeriod(
    @b_2("years")
    val years: Int,
    @b_2("months")
    val months: Int,
    @b_2("days")
    val days: Int
) : Parcelable {
    /**
     * Must read fields in the order writeToParcel writes them, years then months then days, or the
     * values trade places.
     */
    private constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt()
)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(years)
        parcel.writeInt(months)
        parcel.writeInt(days)
    }

    /**
     * Gson uses this constructor first, so a missing key gives 0. Example: {"months":1} becomes 0
     * years, 1 month and 0 days.
     */
    constructor(): this(0, 0, 0)


    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntroPeriod> = object : Parcelable.Creator<IntroPeriod> {
            override fun createFromParcel(parcel: Parcel): IntroPeriod {
                return IntroPeriod(parcel)
            }

            override fun newArray(size: Int): Array<IntroPeriod?> {
                return arrayOfNulls(size)
            }
        }
    }
}

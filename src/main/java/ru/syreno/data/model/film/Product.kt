/*
 * Carries a product id and its language list, mapped from JSON by Gson and passed through an
 * Android Parcel, where the Parcel constructor must read both fields in the order writeToParcel
 * writes them.
 */
package ru.syreno.data.model.film

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import app.utils2.readNullableInt
import app.utils2.writeNullableInt

data class Product(
    @b_2("productId") private val productId: Int?,
    @b_2("languages") private val languages: List<String>?
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readNullableInt(),
        source.createStringArrayList()
    )

    /**
     * Writes the nullable id first, then the list; with returns the last call's Unit, matching the
     * required return type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeNullableInt(productId)
        writeStringList(languages)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(source: Parcel): Product = Product(source)
            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }
}

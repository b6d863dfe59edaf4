/*
 * Holds the display settings of one promotion: its type, colour and image strings, and the texts
 * for titles, offer and button. Gson fills fields by their serialized names, and any absent key
 * leaves null. Parcelable support writes and reads all fields in one fixed order.
 */
package ru.syreno.data.model.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class ViewParams(
    @b_2("type")
    val type: PromotionType? = null,
    @b_2("backgroundColor")
    val backgroundColor: String? = null,
    @b_2("backgroundImage")
    val backgroundImage: String? = null,
    @b_2("foregroundImage")
    val foregroundImage: String? = null,
    @b_2("preTitle")
    val preTitle: String? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("description")
    val description: String? = null,
    @b_2("offerText")
    val offerText: String? = null,
    @b_2("offerSubtext")
    val offerSubtext: String? = null,
    @b_2("subscriptionType")
    val subscription: String? = null,
    @b_2("text")
    val text: String? = null,
    @b_2("subText")
    val subText: String? = null,
    @b_2("buttonText")
    val buttonText: String? = null
) : Parcelable {

    /**
     * Writes the fields in exactly the order createFromParcel reads them. Adding, removing or
     * reordering a field here without the same change there shifts every later value into the
     * wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The type is written as a Serializable and read back through as?, so a null, or an object
        // of another type, gives a null type.
        writeSerializable(type)
        writeString(backgroundColor)
        writeString(backgroundImage)
        writeString(foregroundImage)
        writeString(preTitle)
        writeString(title)
        writeString(description)
        writeString(offerText)
        writeString(offerSubtext)
        writeString(subscription)
        writeString(text)
        writeString(subText)
        writeString(buttonText)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for it when unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ViewParams> {
            override fun createFromParcel(parcel: Parcel) = ViewParams(
                type = parcel.readSerializable() as? PromotionType,
                backgroundColor = parcel.readString(),
                backgroundImage = parcel.readString(),
                foregroundImage = parcel.readString(),
                preTitle = parcel.readString(),
                title = parcel.readString(),
                description = parcel.readString(),
                offerText = parcel.readString(),
                offerSubtext = parcel.readString(),
                subscription = parcel.readString(),
                text = parcel.readString(),
                subText = parcel.readString(),
                buttonText = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ViewParams?>(size)
        }
    }
}

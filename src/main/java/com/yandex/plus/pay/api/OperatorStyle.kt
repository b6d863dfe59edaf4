/*
 * Holds an optional logo and seven color integers for styling an operator product and serializes
 * them to and from a Parcel. The logo goes first as a nested parcelable, which may be null, then
 * the seven ints in declaration order; createFromParcel reads them back in exactly that order, so
 * adding or reordering a color requires changing both sides together. equals and hashCode compare
 * every field.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

class OperatorStyle(
    val logo: Cover?,
    val backgroundColor: Int,
    val textColor: Int,
    val subtitleTextColor: Int,
    val separatorColor: Int,
    val actionButtonTitleColor: Int,
    val actionButtonBackgroundColor: Int,
    val actionButtonStrokeColor: Int,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the logo's class name ahead of its data, or a null marker when
        // logo is null.
        parcel.writeParcelable(logo, flags)
        parcel.writeInt(backgroundColor)
        parcel.writeInt(textColor)
        parcel.writeInt(subtitleTextColor)
        parcel.writeInt(separatorColor)
        parcel.writeInt(actionButtonTitleColor)
        parcel.writeInt(actionButtonBackgroundColor)
        parcel.writeInt(actionButtonStrokeColor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatorStyle) return false

        if (logo != other.logo) return false
        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        if (subtitleTextColor != other.subtitleTextColor) return false
        if (separatorColor != other.separatorColor) return false
        if (actionButtonTitleColor != other.actionButtonTitleColor) return false
        if (actionButtonBackgroundColor != other.actionButtonBackgroundColor) return false
        if (actionButtonStrokeColor != other.actionButtonStrokeColor) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing logo counts as 0; each color is then added after multiplying the running value
        // by 31, for example a null logo with backgroundColor 5 gives 5 after the second step.
        var result = logo?.hashCode() ?: 0
        result = 31 * result + backgroundColor
        result = 31 * result + textColor
        result = 31 * result + subtitleTextColor
        result = 31 * result + separatorColor
        result = 31 * result + actionButtonTitleColor
        result = 31 * result + actionButtonBackgroundColor
        result = 31 * result + actionButtonStrokeColor
        return result
    }

    override fun toString(): String {
        return "OperatorStyle(logo=$logo, backgroundColor=$backgroundColor, textColor=$textColor, subtitleTextColor=$subtitleTextColor, separatorColor=$separatorColor, actionButtonTitleColor=$actionButtonTitleColor, actionButtonBackgroundColor=$actionButtonBackgroundColor, actionButtonStrokeColor=$actionButtonStrokeColor)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperatorStyle> {
            // Named arguments are still evaluated top to bottom as written, which keeps the reads
            // aligned with the writes; the logo is loaded through this class's own class loader.
            override fun createFromParcel(parcel: Parcel) = OperatorStyle(
                logo = parcel.readParcelable(OperatorStyle::class.java.classLoader),
                backgroundColor = parcel.readInt(),
                textColor = parcel.readInt(),
                subtitleTextColor = parcel.readInt(),
                separatorColor = parcel.readInt(),
                actionButtonTitleColor = parcel.readInt(),
                actionButtonBackgroundColor = parcel.readInt(),
                actionButtonStrokeColor = parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<OperatorStyle>(size)
        }
    }
}

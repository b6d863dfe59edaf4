/*
 * Describes one operator product with display texts, an optional style, two flags and a collection
 * of activation instructions, and moves it through a Parcel. The write and read sides follow one
 * fixed field order: five strings, the style as a nested parcelable, two booleans as bytes, then a
 * count and the instructions. equals and hashCode cover all nine properties, so two products match
 * only when every text, flag, style and instruction list is equal.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

class OperatorProduct(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val details: String?,
    val buttonText: String?,
    val style: OperatorStyle?,
    val trialAvailable: Boolean,
    val plus: Boolean,
    val activations: Collection<Instruction>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(details)
        parcel.writeString(buttonText)
        // A null style is written as a null marker by writeParcelable and comes back as null
        // through readParcelable.
        parcel.writeParcelable(style, flags)
        // Booleans are stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        parcel.writeByte((if (trialAvailable) 1 else 0).toByte())
        parcel.writeByte((if (plus) 1 else 0).toByte())
        parcel.writeInt(activations.size)
        for (activation in activations) {
            parcel.writeParcelable(activation, 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatorProduct) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (details != other.details) return false
        if (buttonText != other.buttonText) return false
        if (style != other.style) return false
        if (trialAvailable != other.trialAvailable) return false
        if (plus != other.plus) return false
        if (activations != other.activations) return false

        return true
    }

    /**
     * Combines properties in declaration order with multiplier 31, with null texts and style
     * contributing 0 and each boolean contributing 1 or 0, so it agrees with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (if (trialAvailable) 1 else 0)
        result = 31 * result + (if (plus) 1 else 0)
        result = 31 * result + activations.hashCode()
        return result
    }

    override fun toString(): String {
        return "OperatorProduct(id=$id, title=$title, subtitle=$subtitle, details=$details, buttonText=$buttonText, style=$style, trialAvailable=$trialAvailable, plus=$plus, activations=$activations)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperatorProduct> {
            override fun createFromParcel(parcel: Parcel): OperatorProduct {
                // id is non-nullable, so a null string here makes the !! throw; the four texts
                // after it may be null.
                val id = parcel.readString()!!
                val title = parcel.readString()
                val subtitle = parcel.readString()
                val details = parcel.readString()
                val buttonText = parcel.readString()
                val style = parcel.readParcelable<OperatorStyle?>(OperatorStyle::class.java.classLoader)
                val trialAvailable = parcel.readByte() != 0.toByte()
                val plus = parcel.readByte() != 0.toByte()
                val activationsSize = parcel.readInt()
                // The rebuilt activations collection is always an ArrayList holding the
                // instructions in the order they were written, sized from the stored count.
                val activations = ArrayList<Instruction>(activationsSize)
                for (i in 0 until activationsSize) {
                    activations.add(parcel.readParcelable<Instruction>(Instruction::class.java.classLoader)!!)
                }
                return OperatorProduct(
                    id,
                    title,
                    subtitle,
                    details,
                    buttonText,
                    style,
                    trialAvailable,
                    plus,
                    activations,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<OperatorProduct>(size)
        }
    }
}

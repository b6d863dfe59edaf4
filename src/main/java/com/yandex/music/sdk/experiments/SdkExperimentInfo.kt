/*
 * Immutable experiment description (name, current value, list of values, forced flag) that can
 * cross process boundaries as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order, and equals and hashCode both use all four fields.
 */
package com.yandex.music.sdk.experiments

import android.os.Parcel
import android.os.Parcelable

class SdkExperimentInfo(
    val name: String,
    val value: String,
    val values: List<String>,
    val isForced: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(value)
            writeStringList(values)
            // The Boolean is stored as a byte, 1 for true and 0 for false; reading treats any
            // nonzero byte as true.
            writeByte(if (isForced) 1 else 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkExperimentInfo) return false

        if (name != other.name) return false
        if (value != other.value) return false
        // List equality compares elements in order, so the same values in a different order make
        // the objects unequal.
        if (values != other.values) return false
        if (isForced != other.isForced) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + values.hashCode()
        result = 31 * result + if (isForced) 1 else 0
        return result
    }

    override fun toString(): String {
        return "SdkExperimentInfo(name=$name, value=$value, values=$values, isForced=$isForced)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SdkExperimentInfo> =
            object : Parcelable.Creator<SdkExperimentInfo> {
                override fun createFromParcel(source: Parcel): SdkExperimentInfo {
                    return source.run {
                        // Reads follow the write order name, value, values, isForced; the !!
                        // throws NullPointerException if a null string was written.
                        val name = readString()!!
                        val value = readString()!!
                        val values = createStringArrayList()!!
                        val isForced = readByte() != 0.toByte()

                        SdkExperimentInfo(name, value, values, isForced)
                    }
                }

                override fun newArray(size: Int): Array<SdkExperimentInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

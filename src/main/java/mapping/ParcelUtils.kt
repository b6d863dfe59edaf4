package mapping

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel writes and reads of the music SDK's values; each read undoes the write of its name.
 */
object ParcelUtils {

    /** Writes 1 for true and 0 for false, the only values readBoolean accepts. */
    @JvmStatic
    fun writeBoolean(parcel: Parcel, value: Boolean) {
        parcel.writeInt(if (value) 1 else 0)
    }

    @JvmStatic
    fun readBoolean(parcel: Parcel): Boolean = when (parcel.readInt()) {
        0 -> false
        1 -> true
        else -> throw IllegalStateException("Parcel corrupted")
    }

    /** A non-null value is byte 1 and its ordinal; null is byte 0 alone. */
    @JvmStatic
    fun <E : Enum<E>> writeEnum(parcel: Parcel, value: E?) {
        if (value != null) {
            parcel.writeByte(1)
            parcel.writeInt(value.ordinal)
        } else {
            parcel.writeByte(0)
        }
    }

    @JvmStatic
    fun writeStringValue(parcel: Parcel, value: String?) {
        parcel.writeValue(value)
    }

    @JvmStatic
    fun readStringValue(parcel: Parcel): String? = parcel.readValue(String::class.java.classLoader) as String?

    /** Reads a parcelable of the given type; a stored null fails the read. */
    @JvmStatic
    fun readVerifiedParcelable(type: Class<*>, parcel: Parcel): Parcelable =
        parcel.readParcelable(type.classLoader)
            ?: throw IllegalStateException("Parcel corrupted: no ${type.name}")
}

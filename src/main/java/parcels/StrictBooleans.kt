package parcels

import android.os.Parcel

/**
 * Writes a boolean as the int 1 or 0.
 */
fun Parcel.writeBooleanStrict(value: Boolean) {
    writeInt(if (value) 1 else 0)
}

/**
 * Reads a boolean that writeBooleanStrict wrote; any int other than 0 or 1 means the parcel is
 * corrupted.
 */
fun Parcel.readBooleanStrict(): Boolean = when (readInt()) {
    0 -> false
    1 -> true
    else -> throw IllegalStateException("Parcel corrupted")
}

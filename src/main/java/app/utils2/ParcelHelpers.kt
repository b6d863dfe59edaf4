package app.utils2

import android.os.Bundle
import android.os.Parcel

/**
 * Any nonzero int reads as true.
 */
fun Parcel.readBoolean(): Boolean = readInt() != 0

fun Parcel.writeBoolean(value: Boolean) = writeInt(if (value) 1 else 0)

/**
 * Reads an int, returning null when it equals [nullValue].
 */
fun Parcel.readNullableInt(nullValue: Int = -1): Int? {
    val value = readInt()
    // A real value equal to nullValue reads back as null. Reader and writer must pass the same
    // sentinel.
    return if (value == nullValue) null else value
}

fun Parcel.writeNullableInt(value: Int?, nullValue: Int = -1) {
    writeInt(value ?: nullValue)
}

/**
 * Reads a long, returning null when it equals [nullValue].
 */
fun Parcel.readNullableLong(nullValue: Long = -1L): Long? {
    val value = readLong()
    return if (value == nullValue) null else value
}

fun Parcel.writeNullableLong(value: Long?, nullValue: Long = -1L) {
    writeLong(value ?: nullValue)
}

/**
 * Null is stored as -1, true as 1 and false as 0. Any other non-null value reads as true.
 */
fun Parcel.readNullableBoolean(): Boolean? = readNullableInt()?.let { it != 0 }

fun Parcel.writeNullableBoolean(value: Boolean?) = writeNullableInt(if (value == null) null else if (value) 1 else 0)

@Suppress("UNCHECKED_CAST")
fun Parcel.readStringMap(): Map<String, String>? =
    readBundle()?.run {
        // A null map is written as a null bundle and reads back as null.
        keySet().associateWith { key ->
            getString(key)
        } as Map<String, String>
    }

fun Parcel.writeStringMap(map: Map<String, String>?) {
    val bundle = map?.let {
        Bundle().apply {
            it.entries.forEach { entry ->
                putString(entry.key, entry.value)
            }
        }
    }
    writeBundle(bundle)
}

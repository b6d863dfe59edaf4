package mapping

import android.os.Parcel
import android.os.Parcelable

// Values as the bytes of a Parcel, for the content provider's blob columns; each unmarshall reads
// what the marshall of its type wrote.

fun marshallParcelable(parcelable: Parcelable): ByteArray = marshall { writeParcelable(parcelable, parcelable.describeContents()) }

fun Int.marshallInt(): ByteArray = marshall { writeInt(this@marshallInt) }

fun String.marshallString(): ByteArray = marshall { writeString(this@marshallString) }

fun ByteArray.unmarshallInt(): Int = unmarshall { readInt() }

fun ByteArray.unmarshallString(): String? = unmarshall { readString() }

/**
 * The Parcel is recycled even when writing throws.
 */
private inline fun marshall(write: Parcel.() -> Unit): ByteArray {
    val parcel = Parcel.obtain()
    try {
        parcel.write()
        return parcel.marshall()
    } finally {
        parcel.recycle()
    }
}

private inline fun <T> ByteArray.unmarshall(read: Parcel.() -> T): T {
    val parcel = Parcel.obtain()
    try {
        parcel.unmarshall(this, 0, size)
        parcel.setDataPosition(0)
        return parcel.read()
    } finally {
        parcel.recycle()
    }
}

/*
 * Records where a film screen was opened from. It holds a required referrer type plus optional
 * selection and path details, which default to null. Equality, hashing and toString cover all six
 * fields. writeToParcel and CREATOR share one field order: type, selectionType, selectionId,
 * selectionTitle, pathType, pathItemId. That order must stay identical on both sides.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import ru.syreno.data.model.selections.SelectionType

class FilmReferrer(
    val type: FilmReferrerType,
    val selectionType: SelectionType? = null,
    val selectionId: String? = null,
    val selectionTitle: String? = null,
    val pathType: FilmPathType? = null,
    val pathItemId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The enum fields go through writeSerializable, so each one is stored as a serialized
        // object rather than an ordinal. A null selectionType or pathType is written as null and
        // comes back as null.
        writeSerializable(type)
        writeSerializable(selectionType)
        writeString(selectionId)
        writeString(selectionTitle)
        writeSerializable(pathType)
        writeString(pathItemId)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilmReferrer) return false

        if (type != other.type) return false
        if (selectionType != other.selectionType) return false
        if (selectionId != other.selectionId) return false
        if (selectionTitle != other.selectionTitle) return false
        if (pathType != other.pathType) return false
        if (pathItemId != other.pathItemId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Each null field adds 0. For example, a referrer with only type set hashes to
        // type.hashCode() multiplied by 31 five times (with Int overflow).
        result = 31 * result + (selectionType?.hashCode() ?: 0)
        result = 31 * result + (selectionId?.hashCode() ?: 0)
        result = 31 * result + (selectionTitle?.hashCode() ?: 0)
        result = 31 * result + (pathType?.hashCode() ?: 0)
        result = 31 * result + (pathItemId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilmReferrer(" +
                "type=$type, " +
                "selectionType=$selectionType, " +
                "selectionId=$selectionId, " +
                "selectionTitle=$selectionTitle, " +
                "pathType=$pathType, " +
                "pathItemId=$pathItemId" +
                ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilmReferrer> = object : Parcelable.Creator<FilmReferrer> {
            override fun createFromParcel(parcel: Parcel): FilmReferrer {
                return with(parcel) {
                    // The type field uses a hard cast because it is non-null when written. The
                    // optional enums use as?, so a null read gives null instead of throwing.
                    FilmReferrer(
                        type = readSerializable() as FilmReferrerType,
                        selectionType = readSerializable() as? SelectionType,
                        selectionId = readString(),
                        selectionTitle = readString(),
                        pathType = readSerializable() as? FilmPathType,
                        pathItemId = readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<FilmReferrer?> = arrayOfNulls(size)
        }
    }
}

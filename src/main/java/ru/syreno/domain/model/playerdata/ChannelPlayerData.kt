/*
 * Carries the identifiers for starting playback of a channel item and moves them through an
 * Android Parcel. writeToParcel writes the four constructor values in a fixed order, and
 * createFromParcel hands the Parcel to the private constructor, which reads them back in that same
 * order. The companion also offers factories that fill only the content id, with createDefault
 * reusing one UUID string made when the companion is initialised.
 */
package ru.syreno.domain.model.playerdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.CallSuper
import app.utils2.readNullableLong
import app.utils2.writeNullableLong
import ru.syreno.domain.model.FromBlock
import java.util.UUID

class ChannelPlayerData(
    val fromBlock: FromBlock? = null,
    override val filmId: String,
    override val kpId: Long?,
    val categoryId: Int? = null
) : ContentPlayerData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelPlayerData) return false

        if (fromBlock != other.fromBlock) return false
        if (filmId != other.filmId) return false
        if (kpId != other.kpId) return false
        if (categoryId != other.categoryId) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable fields use Kotlin's null-aware hashCode, which gives 0 for null, so equal
        // instances with null fields still hash alike.
        var result = fromBlock.hashCode()
        result = 31 * result + filmId.hashCode()
        result = 31 * result + kpId.hashCode()
        result = 31 * result + categoryId.hashCode()
        return result
    }

    override fun toString(): String = "ChannelPlayerData(fromBlock=$fromBlock, filmId=$filmId, kpId=$kpId, categoryId=$categoryId)"

    @CallSuper
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(fromBlock)
        dest.writeString(filmId)
        dest.writeNullableLong(kpId)
        // Int.MIN_VALUE stands for a null categoryId; the Parcel constructor turns it back into
        // null.
        dest.writeInt(categoryId ?: Int.MIN_VALUE)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChannelPlayerData> {
        /**
         * Made once, so every createDefault result has the same filmId and they all compare equal.
         */
        val randomUuid: String = UUID.randomUUID().toString()

        override fun createFromParcel(source: Parcel) = ChannelPlayerData(source)

        override fun newArray(size: Int): Array<ChannelPlayerData?> = arrayOfNulls(size)

        fun create(contentId: String): ChannelPlayerData {
            return ChannelPlayerData(
                filmId = contentId,
                kpId = null,
            )
        }

        fun createDefault(): ChannelPlayerData {
            return create(contentId = randomUuid)
        }
    }

    /**
     * Reads in writeToParcel's order; the as? cast leaves fromBlock null when null was written.
     */
    private constructor(source: Parcel) : this(
        source.readSerializable() as? FromBlock,
        source.readString()!!,
        source.readNullableLong(),
        source.readInt().let { categoryId ->
            if (categoryId != Int.MIN_VALUE) {
                categoryId
            } else {
                null
            }
        }
    )
}

/*
 * Holds one episode's metadata, filled from JSON by Gson through the serialized names, together
 * with its watch state. Instances also travel between Android components as Parcels. writeToParcel
 * writes the fields in a fixed order, and the private constructor, reached through CREATOR, reads
 * them back in that same order. After construction, only imageUrl (privately), progress and
 * currentPosition can change. updatePosition sets progress and currentPosition together, and
 * isCompletedAt and isAvailable derive watched status from the position measured against duration.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import app.content.model.NumberedItem
import com.google.gson.annotations.SerializedName
import app.utils2.readBoolean as readBool
import app.utils2.readNullableLong
import app.utils2.writeBoolean as writeBool
import app.utils2.writeNullableLong
import watchoption.ContentOptions

class Episode : NumberedItem, ContentOptions, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field means changing both methods together, or later values come from the wrong
     * bytes. contentId and filmId throw NullPointerException if the parcel held null.
     */
    private constructor(parcel: Parcel) {
        title = parcel.readString()
        generatedTitle = parcel.readString()
        description = parcel.readString()
        editorAnnotation = parcel.readString()
        imageUrl = parcel.readString()
        number = parcel.readInt()
        contentId = parcel.readString()!!
        // readNullableLong and readBool must stay paired with writeNullableLong and writeBool in
        // writeToParcel, because these helpers decide the byte layout.
        releaseDate = parcel.readNullableLong()
        released = parcel.readBool()
        disabled = parcel.readBool()
        duration = parcel.readInt()
        skips = parcel.createTypedArrayList(ContentSkip.CREATOR)
        progress = parcel.readInt()
        currentPosition = parcel.readInt()
        filmId = parcel.readString()!!
    }

    @SerializedName("title")
    override val title: String?

    @SerializedName("generatedTitle")
    val generatedTitle: String?

    @SerializedName("description")
    val description: String?

    @SerializedName("editorAnnotation")
    val editorAnnotation: String?

    @SerializedName("imageUrl")
    var imageUrl: String?
        private set

    @SerializedName(value = "number")
    override val number: Int

    @SerializedName(value = "contentId")
    override val contentId: String

    @SerializedName("releaseDate")
    val releaseDate: Long?

    @SerializedName(value = "released")
    private val released: Boolean

    /**
     * The JSON key differs from the property name.
     */
    @SerializedName(
        value = "episodeDisabled"
    )
    val disabled: Boolean

    @SerializedName(
        value = "duration"
    )
    val duration: Int

    /**
     * Null when the JSON lacks the key; it goes through the parcel with writeTypedList and
     * createTypedArrayList.
     */
    @SerializedName(
        value = "skippableFragments"
    )
    val skips: List<ContentSkip>?

    @SerializedName(
        value = "progress"
    )
    /**
     * A percentage of duration, and it matches currentPosition only when both are set through
     * updatePosition.
     */
    var progress: Int

    @SerializedName(
        value = "currentPosition"
    )
    var currentPosition: Int

    @SerializedName(
        value = "filmId"
    )
    val filmId: String

    /**
     * Availability comes from the 95% rule in isCompletedAt applied to the stored position, not
     * from released or disabled.
     */
    override fun isAvailable(): Boolean {
        return isCompletedAt(currentPosition = currentPosition)
    }

    /**
     * Compares every field, including the mutable progress and currentPosition, so two copies of
     * one episode at different positions are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Episode) return false
        if (title != other.title) return false
        if (generatedTitle != other.generatedTitle) return false
        if (description != other.description) return false
        if (editorAnnotation != other.editorAnnotation) return false
        if (imageUrl != other.imageUrl) return false
        if (number != other.number) return false
        if (contentId != other.contentId) return false
        if (releaseDate != other.releaseDate) return false
        if (released != other.released) return false
        if (disabled != other.disabled) return false
        if (duration != other.duration) return false
        if (skips != other.skips) return false
        if (progress != other.progress) return false
        if (currentPosition != other.currentPosition) return false
        if (filmId != other.filmId) return false
        return true
    }

    /**
     * Selection is the released flag read from JSON.
     */
    override fun isSelected(): Boolean {
        return released
    }

    /**
     * Uses the same fields as equals, so updatePosition changes the hash, and an Episode must not
     * be updated while it is a key in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (generatedTitle?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (editorAnnotation?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + number
        result = 31 * result + contentId.hashCode()
        result = 31 * result + (releaseDate?.hashCode() ?: 0)
        result = 31 * result + (if (released) 1 else 0)
        result = 31 * result + (if (disabled) 1 else 0)
        result = 31 * result + duration
        result = 31 * result + (skips?.hashCode() ?: 0)
        result = 31 * result + progress
        result = 31 * result + currentPosition
        result = 31 * result + filmId.hashCode()
        return result
    }

    fun getPlaybackPosition(): Int {
        return currentPosition
    }

    // Treated as watched once the position reaches 95% of the duration.
    fun isCompletedAt(currentPosition: Int): Boolean {
        // With duration 3600, position 3420 gives 95.0 and counts as completed, while 3419 gives
        // 94.97, truncated to 94, and does not. The division is in Double, so a zero duration
        // gives Infinity or NaN instead of throwing. toInt turns a positive position into
        // Int.MAX_VALUE (true) and a position of 0 into 0 (false).
        return (currentPosition * 100.0 / duration).toInt() >= 95
    }

    override fun toString(): String {
        return "Episode(title=$title, generatedTitle=$generatedTitle, description=$description, editorAnnotation=$editorAnnotation, imageUrl=$imageUrl, number=$number, contentId=$contentId, releaseDate=$releaseDate, released=$released, disabled=$disabled, duration=$duration, skips=$skips, progress=$progress, currentPosition=$currentPosition, filmId=$filmId)"
    }

    fun updatePosition(position: Int) {
        currentPosition = position
        // Truncates toward zero, so position 1800 of duration 3600 gives 50. Float math avoids the
        // Int overflow that position times 100 would hit for large positions.
        progress = ((position.toFloat() * 100) / duration).toInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(generatedTitle)
        dest.writeString(description)
        dest.writeString(editorAnnotation)
        dest.writeString(imageUrl)
        dest.writeInt(number)
        dest.writeString(contentId)
        dest.writeNullableLong(releaseDate)
        dest.writeBool(released)
        dest.writeBool(disabled)
        dest.writeInt(duration)
        // writeTypedList accepts a null list, and createTypedArrayList in the constructor returns
        // null for it.
        dest.writeTypedList(skips)
        dest.writeInt(progress)
        dest.writeInt(currentPosition)
        dest.writeString(filmId)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild Episodes from parcels.
     */
    companion object CREATOR : Parcelable.Creator<Episode> {
        override fun createFromParcel(parcel: Parcel): Episode {
            return Episode(parcel)
        }

        override fun newArray(size: Int): Array<Episode?> {
            return arrayOfNulls(size)
        }
    }
}

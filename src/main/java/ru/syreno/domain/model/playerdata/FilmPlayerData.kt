/*
 * Models playback requests for films as two sealed kinds, a whole movie or one episode, both
 * carrying a start-position override and a flag to force starting there. The base class owns
 * equality on the shared fields and writes those fields to a Parcel; each subclass first calls the
 * base equals and then checks its own type and fields. Each CREATOR reads the base fields in the
 * order the base writeToParcel writes them, and Episode appends its episodeId after them, so
 * writer and readers must change together.
 */
package ru.syreno.domain.model.playerdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.CallSuper
import app.utils2.readNullableBoolean
import app.utils2.readNullableInt
import app.utils2.readNullableLong
import app.utils2.writeNullableBoolean
import app.utils2.writeNullableInt
import app.utils2.writeNullableLong
import ru.syreno.domain.model.FromBlock

sealed class FilmPlayerData : ContentPlayerData {

    abstract val fromBlock: FromBlock?

    abstract var overrideWatchProgressPosition: Int?

    abstract var forceStartByWatchProgressPosition: Boolean

    class Movie(
        override val fromBlock: FromBlock,
        override val filmId: String,
        override val kpId: Long?,
        override var overrideWatchProgressPosition: Int? = null,
        override var forceStartByWatchProgressPosition: Boolean = false
    ) : FilmPlayerData() {

        override fun equals(other: Any?): Boolean {
            // The base check covers all five shared fields; the type check then keeps a Movie from
            // equalling an Episode with the same base values.
            if (!super.equals(other)) return false
            if (other !is Movie) return false

            return true
        }

        /**
         * Hashes the same fields equals compares, with the Boolean as 1 or 0, so equal movies hash
         * alike; a null override position hashes to 0.
         */
        override fun hashCode(): Int {
            var result = fromBlock.hashCode()
            result = 31 * result + filmId.hashCode()
            result = 31 * result + kpId.hashCode()
            result = 31 * result + overrideWatchProgressPosition.hashCode()
            result = 31 * result + (if (forceStartByWatchProgressPosition) 1 else 0)
            return result
        }

        override fun toString(): String =
            "Movie(fromBlock=$fromBlock, filmId=$filmId, kpId=$kpId, overrideWatchProgressPosition=$overrideWatchProgressPosition, forceStartByWatchProgressPosition=$forceStartByWatchProgressPosition)"

        companion object CREATOR : Parcelable.Creator<Movie> {

            /**
             * Movie uses the inherited base writeToParcel, so these five reads follow its order;
             * the Boolean is always written non-null, which the !! relies on.
             */
            override fun createFromParcel(source: Parcel) = Movie(
                source.readSerializable() as FromBlock,
                source.readString()!!,
                source.readNullableLong(),
                source.readNullableInt(),
                source.readNullableBoolean()!!
            )

            override fun newArray(size: Int): Array<Movie?> = arrayOfNulls(size)
        }
    }

    class Episode(
        override val fromBlock: FromBlock,
        override val filmId: String,
        override val kpId: Long?,
        val episodeId: String,
        override var overrideWatchProgressPosition: Int? = null,
        override var forceStartByWatchProgressPosition: Boolean = false
    ) : FilmPlayerData() {

        override fun equals(other: Any?): Boolean {
            // Once the shared fields match, equality also needs the same episodeId.
            if (!super.equals(other)) return false
            if (other !is Episode) return false

            if (episodeId != other.episodeId) return false

            return true
        }

        /**
         * Same scheme as Movie, with episodeId folded in between kpId and the position override.
         */
        override fun hashCode(): Int {
            var result = fromBlock.hashCode()
            result = 31 * result + filmId.hashCode()
            result = 31 * result + kpId.hashCode()
            result = 31 * result + episodeId.hashCode()
            result = 31 * result + overrideWatchProgressPosition.hashCode()
            result = 31 * result + (if (forceStartByWatchProgressPosition) 1 else 0)
            return result
        }

        override fun toString(): String =
            "Episode(fromBlock=$fromBlock, filmId=$filmId, kpId=$kpId, episodeId=$episodeId, overrideWatchProgressPosition=$overrideWatchProgressPosition, forceStartByWatchProgressPosition=$forceStartByWatchProgressPosition)"

        companion object CREATOR : Parcelable.Creator<Episode> {

            // episodeId is written after the base fields, so it is read last
            override fun createFromParcel(source: Parcel) = Episode(
                fromBlock = source.readSerializable() as FromBlock,
                filmId = source.readString()!!,
                kpId = source.readNullableLong(),
                overrideWatchProgressPosition = source.readNullableInt(),
                forceStartByWatchProgressPosition = source.readNullableBoolean()!!,
                episodeId = source.readString()!!
            )

            override fun newArray(size: Int): Array<Episode?> = arrayOfNulls(size)
        }

        /**
         * Base fields go first, so a change to the base writer must be mirrored in both CREATORs.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(episodeId)
        }
    }

    /**
     * Compares only the shared fields and accepts any FilmPlayerData; subclasses call it first and
     * add their own type check.
     */
    @CallSuper
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilmPlayerData) return false

        if (fromBlock != other.fromBlock) return false
        if (filmId != other.filmId) return false
        if (kpId != other.kpId) return false
        if (overrideWatchProgressPosition != other.overrideWatchProgressPosition) return false
        if (forceStartByWatchProgressPosition != other.forceStartByWatchProgressPosition) return false

        return true
    }

    /**
     * Fixed order fromBlock, filmId, kpId, position override, force flag; each CREATOR reads
     * exactly this sequence.
     */
    @CallSuper
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(fromBlock)
        dest.writeString(filmId)
        dest.writeNullableLong(kpId)
        dest.writeNullableInt(overrideWatchProgressPosition)
        dest.writeNullableBoolean(forceStartByWatchProgressPosition)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0
}

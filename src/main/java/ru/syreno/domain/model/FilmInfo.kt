/*
 * Film models that can be carried in Android Parcels: a Movie or an Episode, which are playable
 * Content, or a Series. The base class writes the twelve shared fields in one fixed order, and
 * each subclass that adds fields writes them after calling super. Each CREATOR reads the shared
 * fields back in that same order before reading its own, so the write and read sequences must
 * change together. Equality follows the same layering: the base compares the shared fields, and
 * each subclass then checks its own type and extra fields.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.CallSuper
import app.content.Labeled
import app.utils2.readNullableInt
import app.utils2.readNullableLong
import app.utils2.writeNullableInt
import app.utils2.writeNullableLong
import ru.syreno.data.model.content.ContentSkip
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.purchases.Purchase

/**
 * [Parcelable] film model.
 *
 * @property filmId       film id
 * @property kpId         kp film/episode id
 * @property title        film title
 * @property description  film description
 * @property posterUrl    film poster url
 * @property coverUrl     film cover url
 * @property restrictionAge  age restriction
 *
 */
sealed class FilmInfo : Parcelable {

    abstract val kpId: Long?
    abstract val filmId: String
    abstract val title: String?
    abstract val description: String?
    abstract val shortDescription: String?
    abstract val coverUrl: String?
    abstract val posterUrl: String?
    abstract val restrictionAge: Int?
    abstract val purchaseOptions: List<FilmPurchaseOption>?
    abstract val purchase: Purchase?
    abstract val vote: Int?
    abstract val logo: String?

    abstract val isMovie: Boolean

    /**
     * Playable items. Besides the shared fields, each one has a duration, a list of skips, a
     * watched test for a playback position, and a label that comes from Labeled.
     */
    sealed class Content : FilmInfo(), Labeled {
        abstract val purchaseCount: Int
        /**
         * Position and duration are compared in the same unit. Movie computes the test itself, and
         * Episode hands it to its episode model.
         */
        abstract fun isWatched(position: Int): Boolean
        abstract val duration: Int?
        abstract val skips: List<ContentSkip>?

        /**
         * Movie info
         */
        data class Movie(
            override val filmId: String,
            override val kpId: Long?,
            override val title: String?,
            override val description: String?,
            override val shortDescription: String?,
            override val coverUrl: String?,
            override val posterUrl: String?,
            override val restrictionAge: Int?,
            override val purchaseOptions: List<FilmPurchaseOption>?,
            override val purchase: Purchase?,
            override val vote: Int?,
            override val duration: Int?,
            override val logo: String?,
            override val skips: List<ContentSkip>?,
        ) : Content() {
            override val isMovie = true
            // A movie's label is its filmId, while an Episode takes its label from the episode's
            // contentId.
            override val label = filmId

            // Falls back to 0 when there is no purchase or the purchase has no
            // watchProgressPosition.
            override val purchaseCount
                get() = purchase?.watchProgressPosition ?: 0

            // Counts as watched once the position reaches at least 95% of the duration
            override fun isWatched(position: Int) = duration?.let { (position * 100.0 / it).toInt() >= 95 } ?: false

            // This replaces the data-class equals. The base check covers the shared fields and the
            // type of other, and after that only duration is compared.
            override fun equals(other: Any?): Boolean {
                if (!super.equals(other)) return false
                if (other !is Movie) return false
                if (duration != other.duration) return false
                return true
            }

            // Writes duration and then skips after the shared fields, which is the exact order in
            // which CREATOR reads them back.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                super.writeToParcel(dest, flags)
                dest.writeNullableInt(duration)
                dest.writeTypedList(skips)
            }

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR = object : Parcelable.Creator<Movie> {
                    // Reads logo before duration to match the write order, even though the
                    // constructor lists duration first. The !! on filmId holds because the base
                    // writer always writes the non-null filmId.
                    override fun createFromParcel(parcel: Parcel) = Movie(
                        filmId = parcel.readString()!!,
                        kpId = parcel.readNullableLong(),
                        title = parcel.readString(),
                        description = parcel.readString(),
                        shortDescription = parcel.readString(),
                        coverUrl = parcel.readString(),
                        posterUrl = parcel.readString(),
                        restrictionAge = parcel.readNullableInt(),
                        purchaseOptions = parcel.createTypedArrayList(FilmPurchaseOption.CREATOR),
                        purchase = parcel.readParcelable(Purchase::class.java.classLoader),
                        vote = parcel.readNullableInt(),
                        logo = parcel.readString(),
                        duration = parcel.readNullableInt(),
                        skips = parcel.createTypedArrayList(ContentSkip.CREATOR)
                    )

                    override fun newArray(size: Int): Array<Movie?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * An episode of a series. Its duration, skips, label, watched test and playback count all
         * come from seasonEpisode.episode, while the next and previous episodes are optional.
         */
        data class Episode(
            override val filmId: String,
            override val kpId: Long?,
            override val title: String?,
            override val description: String?,
            override val shortDescription: String?,
            override val coverUrl: String?,
            override val posterUrl: String?,
            override val restrictionAge: Int?,
            override val purchaseOptions: List<FilmPurchaseOption>?,
            override val purchase: Purchase?,
            override val vote: Int?,
            override val logo: String?,
            val seasonEpisode: SeasonEpisodeModel,
            val nextSeasonEpisode: SeasonEpisodeModel?,
            val prevSeasonEpisode: SeasonEpisodeModel?,
        ) : Content() {
            override val isMovie
                get() = false

            /**
             * The label is the episode's contentId rather than filmId, so episodes that share a
             * filmId can still be told apart.
             */
            override val label
                get() = seasonEpisode.episode.contentId

            override val duration
                get() = seasonEpisode.episode.duration

            override val skips
                get() = seasonEpisode.episode.skips

            /**
             * The completion rule is left to the episode model instead of using the 95% threshold
             * that Movie applies.
             */
            override fun isWatched(position: Int) = seasonEpisode.episode.isCompletedAt(position)

            override val purchaseCount
                get() = seasonEpisode.episode.getPlaybackPosition()

            /**
             * After the shared fields match, all three season-episode references must also be
             * equal.
             */
            override fun equals(other: Any?): Boolean {
                if (!super.equals(other)) return false
                if (other !is Episode) return false
                if (seasonEpisode != other.seasonEpisode) return false
                if (nextSeasonEpisode != other.nextSeasonEpisode) return false
                if (prevSeasonEpisode != other.prevSeasonEpisode) return false
                return true
            }

            /**
             * The current, next and previous episodes are appended in that order, and the reader
             * must follow the same order. seasonEpisode is non-null, so the reader asserts it with
             * !!.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                super.writeToParcel(dest, flags)
                dest.writeParcelable(seasonEpisode, flags)
                dest.writeParcelable(nextSeasonEpisode, flags)
                dest.writeParcelable(prevSeasonEpisode, flags)
            }

            companion object {

                @Suppress("unused")
                @JvmField
                val CREATOR = object : Parcelable.Creator<Episode> {
                    // Reads the twelve shared fields and then the three season-episode models. The
                    // next and previous models may come back null, but a missing current one
                    // throws.
                    override fun createFromParcel(parcel: Parcel) = Episode(
                        filmId = parcel.readString()!!,
                        kpId = parcel.readNullableLong(),
                        title = parcel.readString(),
                        description = parcel.readString(),
                        shortDescription = parcel.readString(),
                        coverUrl = parcel.readString(),
                        posterUrl = parcel.readString(),
                        restrictionAge = parcel.readNullableInt(),
                        purchaseOptions = parcel.createTypedArrayList(FilmPurchaseOption.CREATOR),
                        purchase = parcel.readParcelable(Purchase::class.java.classLoader),
                        vote = parcel.readNullableInt(),
                        logo = parcel.readString(),
                        seasonEpisode = parcel.readParcelable(SeasonEpisodeModel::class.java.classLoader)!!,
                        nextSeasonEpisode = parcel.readParcelable(SeasonEpisodeModel::class.java.classLoader),
                        prevSeasonEpisode = parcel.readParcelable(
                            SeasonEpisodeModel::class.java.classLoader
                        )
                    )

                    override fun newArray(size: Int): Array<Episode?> = arrayOfNulls(size)
                }

            }
        }
    }

    /**
     * Series info
     */
    data class Series(
        override val filmId: String,
        override val kpId: Long?,
        override val title: String?,
        override val description: String?,
        override val shortDescription: String?,
        override val coverUrl: String?,
        override val posterUrl: String?,
        override val restrictionAge: Int?,
        override val purchaseOptions: List<FilmPurchaseOption>?,
        override val purchase: Purchase?,
        override val vote: Int?,
        override val logo: String?,
    ) : FilmInfo() {
        /**
         * A Series is not Content, so it has no duration, skips or watched state.
         */
        override val isMovie
            get() = false

        /**
         * Series adds no fields, so after the shared comparison passes, only its type is checked.
         */
        override fun equals(other: Any?): Boolean {
            if (!super.equals(other)) return false
            if (other !is Series) return false
            return true
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Series> {
                // Series does not override writeToParcel, so the parcel holds only the twelve
                // shared fields and nothing follows logo.
                override fun createFromParcel(source: Parcel) = Series(
                    filmId = source.readString()!!,
                    kpId = source.readNullableLong(),
                    title = source.readString(),
                    description = source.readString(),
                    shortDescription = source.readString(),
                    coverUrl = source.readString(),
                    posterUrl = source.readString(),
                    restrictionAge = source.readNullableInt(),
                    purchaseOptions = source.createTypedArrayList(FilmPurchaseOption.CREATOR),
                    purchase = source.readParcelable(Purchase::class.java.classLoader),
                    vote = source.readNullableInt(),
                    logo = source.readString(),
                )

                override fun newArray(size: Int): Array<Series?> = arrayOfNulls(size)
            }
        }
    }

    @CallSuper
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(filmId)
        writeNullableLong(kpId)
        writeString(title)
        writeString(description)
        writeString(shortDescription)
        writeString(coverUrl)
        writeString(posterUrl)
        writeNullableInt(restrictionAge)
        writeTypedList(purchaseOptions)
        writeParcelable(purchase, flags)
        writeNullableInt(vote)
        writeString(logo)
    }

    /**
     * The base check accepts any FilmInfo, so two different subclasses with the same shared fields
     * pass this level. Subclasses call it first and then reject other types themselves.
     */
    @CallSuper
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilmInfo) return false

        if (filmId != other.filmId) return false
        if (kpId != other.kpId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (shortDescription != other.shortDescription) return false
        if (coverUrl != other.coverUrl) return false
        if (posterUrl != other.posterUrl) return false
        if (restrictionAge != other.restrictionAge) return false
        if (purchaseOptions != other.purchaseOptions) return false
        if (purchase != other.purchase) return false
        if (vote != other.vote) return false
        if (logo != other.logo) return false
        return true
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors are marked for the parcel.
     */
    override fun describeContents() = 0

}

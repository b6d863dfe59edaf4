/*
 * Pairs a series episode with optional season details and carries them through Android parcels.
 * The secondary constructor builds the season part from the full season list. writeToParcel and
 * CREATOR both use the order season, then episode, so a parcel round trip rebuilds the same model.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import host.ParcelUtils
import ru.syreno.data.model.content.Episode
import ru.syreno.data.model.content.Season

/**
 * Модель для хранения информации о сезоне и эпизоде сериала.
 */
data class SeasonEpisodeModel(
    /**
     * Информация о текущем сезоне.
     * Если в сериале только 1 сезон, то null.
     */
    val season: SeasonInfo?,
    /**
     *  Информация о текущем эпизоде сериала.
     */
    val episode: Episode,
) : Parcelable {

    /**
     * Season details are kept only when the series has more than one season. With 3 seasons, the
     * current season's number, year, annotation and price details are copied. With 1 or 0 seasons,
     * season is null.
     */
    constructor(
        seasonList: List<Season>,
        currentSeason: Season,
        currentEpisode: Episode
    ) : this(
        if (seasonList.size > 1) {
            SeasonInfo(
                number = currentSeason.number,
                year = currentSeason.year,
                editorAnnotation = currentSeason.editorAnnotation,
                priceDetails = currentSeason.priceDetails,
            )
        } else {
            null
        },
        currentEpisode
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(season, flags)
        dest.writeParcelable(episode, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SeasonEpisodeModel> {
            override fun createFromParcel(source: Parcel) = SeasonEpisodeModel(
                season = source.readParcelable(SeasonInfo::class.java.classLoader),
                episode = ParcelUtils.readParcelable(Episode::class.java, source),
            )

            override fun newArray(size: Int) = arrayOfNulls<SeasonEpisodeModel>(size)
        }
    }
}

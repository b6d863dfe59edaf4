/*
 * Fills a season header's title, audio and subtitle lines for the episode being shown. bind looks
 * up the season info by the episode's season number in seasonInfos. Each line is formatted from
 * that info, or given null text when the info or its field is absent.
 */
package ru.syreno.tv.hd.presentation.episodes.presenter

import android.view.View
import android.widget.TextView
import app.content.HdSeasonInfo
import app.content.Offer2
import ru.syreno.tv.hd.utils.formatAudiosOrSubtitles
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.zeasn.tv.R
import plurals.getRussianQuantityString

internal class HdSeasonHeaderPresenter(private val view: View) {

    private val titleText: TextView by lazy { view.findViewById(R.id.seasonTitleText) }
    private val audiosText: TextView by lazy { view.findViewById(R.id.seasonAudiosText) }
    private val subtitlesText: TextView by lazy { view.findViewById(R.id.seasonSubtitlesText) }

    /**
     * Keyed by season number; it must be filled before bind, or every line receives null.
     */
    var seasonInfos: Map<Int, HdSeasonInfo> = mapOf()
    var items: List<Offer2> = listOf()

    fun bind(offer: Offer2?) {
        // A null offer, or any offer that is not an Episode2, yields no season info.
        val offer2 = offer as? Offer2.Episode2
        val seasonInfo = offer2?.let { seasonInfos[offer2.seasonNumber] }

        val title = seasonInfo?.let {
            // The plural form follows episodesCount, which is also a format argument; for example,
            // season 2 with 5 episodes selects the quantity 5 form with arguments (2, 5).
            titleText.context.getRussianQuantityString(
                R.plurals.season_episodes,
                it.episodesCount,
                it.number,
                it.episodesCount
            )
        }
        titleText.setTextOrHide(title)

        // Null audios, like a missing season, pass null text to the audios line.
        val audios = seasonInfo?.audios?.let {
            audiosText.context.getString(
                R.string.hd_season_audios,
                formatAudiosOrSubtitles(it)
            )
        }
        audiosText.setTextOrHide(audios)

        // Subtitles follow the same rule as audios, with their own template.
        val subtitles = seasonInfo?.subtitles?.let {
            subtitlesText.context.getString(
                R.string.hd_season_subtitles,
                formatAudiosOrSubtitles(it)
            )
        }
        subtitlesText.setTextOrHide(subtitles)
    }
}

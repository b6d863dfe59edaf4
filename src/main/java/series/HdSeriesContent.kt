package series

import app.content.HdEpisodesGroup
import app.content.HdSeasonInfo
import app.content.Offer2
import ru.syreno.data.model.content.FilmPurchaseOption

/**
 * The episodes screen of a series: its title and poster, the seasons by number, the episode and
 * offer items, the groups they fall into, and the item to focus. The SVOD and EST options are the
 * offers shown when nothing is purchased yet.
 */
data class HdSeriesContent(
    val title: String?,
    val posterUrl: String?,
    val seasonsInfo: Map<Int, HdSeasonInfo>,
    val episodesData: List<Offer2>,
    val episodesGroupsData: List<HdEpisodesGroup>,
    val purchaseStateProcessed: Boolean,
    val focusedItemContentId: String?,
    val svodPurchasedFieldValue: FilmPurchaseOption?,
    val estPurchasedFieldValue: FilmPurchaseOption?
)

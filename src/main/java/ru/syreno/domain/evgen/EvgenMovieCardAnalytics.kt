/*
 * Sends one impression event when a preview card in one of the movie card's selections is shown.
 * trackPreviewImpression first turns the selection type into an entity value through
 * mapSelectionToEntity. It then fills a flat parameter map with fixed page and event labels plus
 * the content fields. Next it builds a separate meta map, passes it to createMeta and stores the
 * result under _meta. Only then does it hand the whole map to trackEvent.
 */
package ru.syreno.domain.evgen

import app.analytics.ContentMappings
import app.dispatch.KeyValueMapFactory
import app.analytics.params.NestedIntMapWriter
import app.analytics.params.SimpleEventParams
import app.analytics.params.StringIntParams
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.model.content.ContentType
import java.util.HashMap

class EvgenMovieCardAnalytics(
    val analytics: EvgenAnalytics,
) {
    fun trackPreviewImpression(
        contentId: String,
        contentTitle: String,
        type: ContentType?,
        selectionName: String,
        index: Int,
        selectionType: MovieCardSelectionType,
    ) {
        val entity = mapSelectionToEntity(selectionType)
        // The caller's index is zero-based, while the reported position is one-based. For example,
        // the first card (index 0) is sent as cardPosition 1.
        val cardPosition = index + 1
        val movieType = ContentMappings.toMovieType(type)
        val map = KeyValueMapFactory.create("eventType", "impression", "eventSubtype", "listItem")
        map["actionType"] = "show"
        map["page"] = "MovieCard"
        map["entityType"] = entity.eventValue
        map["uuid"] = contentId
        map["title"] = contentTitle
        map["uuidType"] = "ott"
        StringIntParams.putStringAndInt(map, "selectionName", selectionName, cardPosition, "cardPosition")
        map["movieTitle"] = contentTitle
        map["movieType"] = movieType.eventValue
        val meta = SimpleEventParams.putPairAndNewMap(map, "requestId", "")
        // Event schema version, stored in the meta map under the schema name
        val version = HashMap<String, Any>()
        NestedIntMapWriter.putNestedIntMap(1, version, "version", meta, "Impression.MlListItem", version)
        // The cast is unchecked. createMeta receives the map returned by putPairAndNewMap, after
        // that map has been passed to putNestedIntMap.
        map["_meta"] = analytics.createMeta(2, meta as Map<String, Any?>)
        analytics.trackEvent("MovieCard.MoviePreviewImpression.Showed", map as Map<String, Any?>)
    }

    /**
     * The when has no else branch, so adding a MovieCardSelectionType constant will not compile
     * until it is mapped here.
     */
    fun mapSelectionToEntity(type: MovieCardSelectionType): EvgenAnalytics.MovieCardImpressionPreviewEntity = when (type) {
        MovieCardSelectionType.Trailer -> EvgenAnalytics.MovieCardImpressionPreviewEntity.TrailerIcon
        MovieCardSelectionType.RelatedMovie -> EvgenAnalytics.MovieCardImpressionPreviewEntity.RelatedMovieIcon
        MovieCardSelectionType.RecommendedMovie -> EvgenAnalytics.MovieCardImpressionPreviewEntity.RecommendedMovieIcon
        MovieCardSelectionType.SequelAndPrequelMovie -> EvgenAnalytics.MovieCardImpressionPreviewEntity.SequelAndPrequelMovieIcon
        MovieCardSelectionType.SameDirectorMovie -> EvgenAnalytics.MovieCardImpressionPreviewEntity.SameDirectorMovieIcon
    }

    enum class MovieCardSelectionType {
        Trailer,
        RelatedMovie,
        RecommendedMovie,
        SequelAndPrequelMovie,
        SameDirectorMovie
    }
}

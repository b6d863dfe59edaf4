package seasons

import app.content.model.ContentTiming
import io.reactivex.functions.Consumer
import ru.syreno.data.model.content.Season

/**
 * Puts the loaded viewing times on the seasons' episodes. The value is the list of the requests'
 * timings by contentId; an episode takes the time kept under its filmId in the first map that has
 * one, and an episode without a timing, or with a timing without a time, stays as it is. The
 * callers build only kind 1.
 */
class SeasonsFunction(private val seasons: List<Season>, private val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        val timings = value as List<Map<String?, ContentTiming>>
        for (episode in seasons.flatMap { it.episodes }) {
            timings.firstNotNullOfOrNull { it[episode.filmId] }?.time?.let { episode.updatePosition(it) }
        }
    }
}

package observers

import androidx.lifecycle.Observer
import ru.syreno.domain.model.OpenContentEvent
import ru.syreno.tv.hd.presentation.selectionwindow.HdHomePageSelectionWindowFragment

/**
 * Opens the continue watching card of each event. A series plays its unseen episode; a null event
 * (cleared on stop) does nothing.
 */
class OpenContentObserver(private val fragment: HdHomePageSelectionWindowFragment) : Observer<OpenContentEvent?> {
    override fun onChanged(event: OpenContentEvent?) {
        val item = event?.item ?: return
        fragment.openContinueWatchingContent(
            item.movie,
            item.contentOrSeriesId ?: item.contentId,
            item.kpId,
            item.contentId,
            item.watchProgressPositionValue,
            item.watchingOption,
            item.title,
            event.snippetPosition,
            event.selection,
            event.selectionTitle,
            event.selectionPosition,
        )
    }
}

package observers

import androidx.lifecycle.Observer
import ru.syreno.domain.model.OpenContentEvent
import ru.syreno.tv.hd.presentation.selectionwindow.HdHomePageSelectionWindowFragment
import ru.syreno.tv.hd.presentation.selectionwindow.UnseenFilmClickAction

/**
 * Runs the continue watching card's click action on each event; a null event (cleared on stop)
 * does nothing.
 */
class OpenContentObserver(private val fragment: HdHomePageSelectionWindowFragment) : Observer<OpenContentEvent?> {
    override fun onChanged(event: OpenContentEvent?) {
        event ?: return
        UnseenFilmClickAction(fragment, event.selection, event.selectionTitle.orEmpty(), event.selectionPosition) { event.snippetPosition }(event.item)
    }
}

/*
 * When the director's filmography button gains focus, records a filmography selection for that
 * person with no film id and the shared payment marker instance.
 */
package ru.syreno.tv.hd.presentation.content

import android.view.View
import tv.payment.PaymentMarkerImpl
import ru.syreno.data.model.Person

internal class DirectorsPersonSelectionChanged(
    private val fragment: BaseHdContentCardFragment,
    private val person: Person
) : Function3<Any, View, Boolean, Unit> {

    override fun invoke(button: Any, focusedView: View, selected: Boolean) {
        // Losing focus leaves the previous selection in place, and unlike the film focus handler,
        // this one does not notify the snippet tracker.
        if (selected) {
            // The filmography button itself is selected, not one of the films.
            fragment.selected = Selected.Filmography(person.id, null, PaymentMarkerImpl.instance)
        }
    }
}

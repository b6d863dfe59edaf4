/*
 * Reports a click on the director button to the view model as a person click; only the captured
 * person's id is used, not the clicked object.
 */
package ru.syreno.tv.hd.presentation.content

import ru.syreno.data.model.Person

internal class DirectorPersonClick(
    private val fragment: BaseHdContentCardFragment,
    private val person: Person
) : Function1<Any, Unit> {

    override fun invoke(button: Any) {
        fragment.viewModel.onPersonClick(person.id)
    }
}

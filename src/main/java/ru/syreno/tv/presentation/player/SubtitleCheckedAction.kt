/*
 * Passes the chosen subtitle value to the callback first, then closes the view's track selector.
 */
package ru.syreno.tv.presentation.player

internal class SubtitleCheckedAction(
    private val onSubtitleChecked: (String) -> Unit,
    private val view: NewPlayerControlsView
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        onSubtitleChecked(p1)
        view.tracksPresenter.dismiss()
    }

}

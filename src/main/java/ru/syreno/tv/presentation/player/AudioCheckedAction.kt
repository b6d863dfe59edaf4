/*
 * Passes the chosen audio value to the callback first, then closes the view's track selector.
 */
package ru.syreno.tv.presentation.player

internal class AudioCheckedAction(
    private val onAudioChecked: (String) -> Unit,
    private val view: NewPlayerControlsView
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        onAudioChecked(p1)
        view.tracksPresenter.dismiss()
    }

}

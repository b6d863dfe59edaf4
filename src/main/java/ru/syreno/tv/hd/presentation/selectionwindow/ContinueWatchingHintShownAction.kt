/*
 * Marks the continue-watching hint as shown by pushing true into the view model's preference.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

class ContinueWatchingHintShownAction(
    private val fragment: HdHomePageSelectionWindowFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.continueWatchingHintShownPreference.accept(true)
    }
}

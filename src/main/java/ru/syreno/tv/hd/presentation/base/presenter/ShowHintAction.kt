/*
 * Moves the header presenter to the HINT state when invoked.
 */
package ru.syreno.tv.hd.presentation.base.presenter

class ShowHintAction(private val presenter: HdSelectionHeaderPresenter) : () -> Unit {
    override fun invoke() {
        presenter.handleChangeState(State.HINT)
    }
}

/*
 * Function object that forwards each call to the presenter's onVoteSelected hook.
 */
package ru.syreno.tv.hd.presentation.content.presenter

class VoteSelectedAction(
    private val presenter: BaseHdContentCardDetailsPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.onVoteSelected()
    }
}

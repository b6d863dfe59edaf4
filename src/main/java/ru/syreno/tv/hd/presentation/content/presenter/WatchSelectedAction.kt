/*
 * Function object that forwards each call to the presenter's onWatchSelected hook.
 */
package ru.syreno.tv.hd.presentation.content.presenter

class WatchSelectedAction(
    private val presenter: BaseHdContentCardDetailsPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.onWatchSelected()
    }
}

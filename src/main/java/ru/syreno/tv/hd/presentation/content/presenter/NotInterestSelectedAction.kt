/*
 * Function object that forwards each call to the presenter's onNotInterestSelected hook.
 */
package ru.syreno.tv.hd.presentation.content.presenter

class NotInterestSelectedAction(
    private val presenter: BaseHdContentCardDetailsPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.onNotInterestSelected()
    }
}

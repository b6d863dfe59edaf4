/*
 * Switches the presenter to HEADER when an upward focus search finds no next view; always returns
 * null, never picking a view.
 */
package ru.syreno.tv.hd.presentation.base.presenter

import android.view.View

class GridOnFocusSearchCallback(private val presenter: HdSelectionHeaderPresenter) : (View, View?, Int) -> View? {
    override fun invoke(v: View, v1: View?, direction: Int): View? {
        if ((direction == View.FOCUS_UP) && (v1 == null)) {
            presenter.handleChangeState(State.HEADER)
        }
        return null
    }
}

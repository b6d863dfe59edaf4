/*
 * A callable action that shows the presenter's track-settings button and makes its program list
 * focusable.
 */
package ru.syreno.tv.presentation.tv.view.programlist

import android.view.View

class ShowProgramListAction(
  private val presenter: TvProgramViewPresenter
) : () -> Unit {
  override operator fun invoke() {
    presenter.trackSettingsButton.visibility = View.VISIBLE
    presenter.programList.isFocusable = true
  }
}

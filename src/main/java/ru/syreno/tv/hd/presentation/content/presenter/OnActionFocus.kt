/*
 * Focus listener that updates the per-action hint, then always forwards the action and focus state
 * to onActionFocus.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import android.view.View
import ru.syreno.domain.model.HdContentAction
import ru.syreno.tv.utils.setTextOrHide

class OnActionFocus(
    private val commonHint: String?,
    private val presenter: BaseHdContentCardActionsPresenter,
    private val action: HdContentAction,
    private val onActionFocus: (HdContentAction, Boolean) -> Unit
) : (View, Boolean) -> Unit {

    override fun invoke(view: View, hasFocus: Boolean) {
        if (commonHint == null) {
            // Focus shows action.hint and blur passes null; when commonHint is set, the hint text
            // is left alone.
            presenter.hintText.setTextOrHide(action.hint?.takeIf { hasFocus })
        }
        onActionFocus(action, hasFocus)
    }
}

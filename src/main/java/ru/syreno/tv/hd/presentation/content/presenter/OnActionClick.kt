/*
 * Click listener that ignores the clicked view and runs the bound action's callback.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import android.view.View
import ru.syreno.domain.model.HdContentAction

class OnActionClick(
    private val action: HdContentAction
) : (View) -> Unit {
    override fun invoke(view: View) {
        action.callback()
    }
}

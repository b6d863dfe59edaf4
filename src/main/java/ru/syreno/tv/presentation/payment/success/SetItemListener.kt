/*
 * Adapts a no-argument action into a view callback that ignores the view.
 */
package ru.syreno.tv.presentation.payment.success

import android.view.View

class SetItemListener(val action: () -> Any) : (View) -> Unit {
    override fun invoke(v: View) {
        action()
    }
}

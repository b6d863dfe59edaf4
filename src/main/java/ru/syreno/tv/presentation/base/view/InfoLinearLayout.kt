/*
 * Keeps directional focus inside this layout unless the next focus target lies under the child
 * with id actionsGroup, as found by findChildOfGroup.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.syreno.tv.utils.findChildOfGroup
import ru.syreno.zeasn.tv.R

class InfoLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    override fun focusSearch(focused: View, direction: Int): View? {
        val result = super.focusSearch(focused, direction)
        if (result?.findChildOfGroup(this)?.id == R.id.actionsGroup) {
            // focus moved from component to actions
            return result
        }
        // keep focus in component
        return super.focusSearch(this, direction)
    }
}

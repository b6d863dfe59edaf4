/*
 * Adapts a DivAction menu item to Android's menu click callback. On each click, it bundles the
 * item, position, resolver, both binders and a fresh BooleanRef into a callback object and passes
 * that object to binder.a.g.
 */
package obberel

import android.view.MenuItem
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div.core.view2.divs.`DivActionBinder$MenuWrapperListener$onMenuCreated$1$1`
import com.yandex.div2.DivAction
import expressions.ExpressionResolver
import kotlin.jvm.internal.Ref

class MenuItemClickListener(
    private val binder: DivActionBinder.MenuWrapperListener,
    private val item: DivAction.MenuItem,
    private val actionBinder: DivActionBinder,
    private val position: Int,
    private val expressionResolver: ExpressionResolver,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val result = Ref.BooleanRef()
        binder.a.g(
            `DivActionBinder$MenuWrapperListener$onMenuCreated$1$1`(
                item,
                result,
                actionBinder,
                binder,
                position,
                expressionResolver
            )
        )
        // A new BooleanRef starts false, so the click reports false unless the callback object set
        // the ref.
        return result.element
    }
}

/*
 * Base presenter that connects per-item focus and click callbacks to snippet view holders. bind
 * copies focusAction and clickAction onto the holder and then binds the item. Binding makes the
 * decorator's focus listener pass (item, itemView, focused) to onItemFocus and to the
 * onFocusChanged hook. unbind reverses this: holder.unbind clears the decorator listener, and then
 * both callbacks are dropped.
 */
package ru.syreno.tv.hd.presentation.base.presenter

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.tv.utils.EaseInOutInterpolator
import ru.syreno.tv.utils.animateFocusScale

public abstract class BaseHdContentSnippetPresenter<T : Any, D : BaseHdSnippetDecorator>(
    decorate: (Context) -> D,
    private val focusAction: ((T, View, Boolean) -> Unit)?,
    private val clickAction: ((T) -> Unit)?,
) : HdSnippetPresenter<T, D>(decorate) {

    public abstract class ViewHolder<T : Any, D : BaseHdSnippetDecorator>(decorator: D) :
        HdSnippetPresenter.SnippetViewHolder<T, D>(decorator) {

        override fun bindItem(item: T) {
            super.bindItem(item)
            // The lambda looks up onItemFocus when focus changes, not when the item is bound, so
            // it uses whatever callback the holder has at that moment.
            decorator.onFocused = { focused ->
                onItemFocus?.invoke(item, itemView, focused)
                onFocusChanged(focused)
            }
        }

        override fun unbind() {
            super.unbind()
            decorator.onFocused = null
        }

        protected open fun onFocusChanged(focused: Boolean) {

        }

        protected fun animateFocus(view: View, focused: Boolean) {
            // Scales toward 1f on focus and 0f on blur; the third argument is 0 when gaining focus
            // and 66 when losing it.
            view.animateFocusScale(
                if (focused) 1f else 0f,
                200,
                if (focused) 0 else 66,
                interpolator = EaseInOutInterpolator.INSTANCE
            )
        }
    }

    @CallSuper
    override fun unbind(holder: LifecycleItemViewHolder<T>) {
        holder.unbind()
        holder.onItemFocus = null
        holder.onItemClick = null
    }

    @CallSuper
    override fun bind(holder: LifecycleItemViewHolder<T>, item: T) {
        // The callbacks are set before the cast, and bind assumes every holder passed in is this
        // presenter's ViewHolder; any other holder makes the cast throw ClassCastException.
        holder.onItemFocus = focusAction
        holder.onItemClick = clickAction
        (holder as ViewHolder<T, *>).bindItem(item)
    }
}

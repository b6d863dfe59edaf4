package ru.syreno.tv.hd.presentation.base.presenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import tv.payment.PaymentMarkerImpl

/**
 * Shows the "more items" tile, the marker item that ends a row: the decorator gets the content
 * layout, focus is reported with the tile's view and a click opens the rest of the row.
 */
class MoreItemsPresenter<D : BaseHdSnippetDecorator>(
    private val createHolder: (D) -> BaseHdSnippetViewHolder<PaymentMarkerImpl>,
    @LayoutRes val layoutRes: Int,
    private val decorate: (Context) -> D,
    private val onFocus: ((View, Boolean) -> Unit)?,
    private val onClick: (() -> Unit)?,
) : Presenter<PaymentMarkerImpl> {

    override fun matches(item: Any): Boolean = item is PaymentMarkerImpl

    override fun getViewType(): Int = layoutRes

    override fun createViewHolder(parent: ViewGroup): LifecycleItemViewHolder<PaymentMarkerImpl> {
        val decorator = decorate(parent.context)
        decorator.setContentLayout(layoutRes)
        decorator.onFocused = { hasFocus -> onFocus?.invoke(decorator, hasFocus) }
        return createHolder(decorator).apply {
            onItemClick = { onClick?.invoke() }
        }
    }

    override fun bindViewHolder(holder: LifecycleItemViewHolder<PaymentMarkerImpl>, item: PaymentMarkerImpl) {
        holder.bind(item)
    }

    override fun unbindViewHolder(holder: LifecycleItemViewHolder<PaymentMarkerImpl>) {
        holder.unbind()
    }
}

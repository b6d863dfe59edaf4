package ru.syreno.tv.hd.presentation.base.presenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import tv.payment.ChannelProgramButtonItem

/**
 * Shows the "more items" tile that ends a row: the decorator gets the content layout, focus is
 * reported with the tile's view and a click opens the rest of the row.
 */
class MoreItemsPresenter<D : BaseHdSnippetDecorator>(
    private val createHolder: (D) -> BaseHdSnippetViewHolder<ChannelProgramButtonItem>,
    @LayoutRes private val contentLayoutId: Int,
    private val decorate: (Context) -> D,
    private val onFocus: (View, Boolean) -> Unit,
    private val onClick: () -> Unit,
) : Presenter<ChannelProgramButtonItem> {

    override fun matches(item: Any): Boolean = item is ChannelProgramButtonItem

    override fun getViewType(): Int = contentLayoutId

    override fun createViewHolder(parent: ViewGroup): LifecycleItemViewHolder<ChannelProgramButtonItem> {
        val decorator = decorate(parent.context)
        decorator.setContentLayout(contentLayoutId)
        decorator.onFocused = { hasFocus -> onFocus(decorator, hasFocus) }
        return createHolder(decorator).apply {
            onItemClick = { onClick() }
        }
    }

    override fun bindViewHolder(holder: LifecycleItemViewHolder<ChannelProgramButtonItem>, item: ChannelProgramButtonItem) {
        holder.bind(item)
    }

    override fun unbindViewHolder(holder: LifecycleItemViewHolder<ChannelProgramButtonItem>) {
        holder.unbind()
    }
}

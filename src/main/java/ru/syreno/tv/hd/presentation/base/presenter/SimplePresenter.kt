package ru.syreno.tv.hd.presentation.base.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * A presenter for items that need only a fixed layout: it takes the items that match, inflates
 * layoutId for them and reports binds, clicks and focus.
 */
class SimplePresenter(
    private val matcher: (Any) -> Boolean,
    @LayoutRes private val layoutId: Int,
    private val onBind: (View) -> Unit,
    private val onClick: () -> Unit,
    private val onFocused: () -> Unit,
) : Presenter<Any> {

    class ViewHolder(view: View) : LifecycleItemViewHolder<Any>(view)

    override fun matches(item: Any): Boolean = matcher(item)

    /**
     * The layout doubles as the view type, so presenters of different layouts never share one.
     */
    override fun getViewType(): Int = layoutId

    override fun createViewHolder(parent: ViewGroup): LifecycleItemViewHolder<Any> =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)).apply {
            itemView.setOnClickListener { onClick() }
            itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) onFocused()
            }
        }

    override fun bindViewHolder(holder: LifecycleItemViewHolder<Any>, item: Any) {
        holder.bind(item)
        onBind(holder.itemView)
    }

    override fun unbindViewHolder(holder: LifecycleItemViewHolder<Any>) {
        holder.unbind()
    }
}

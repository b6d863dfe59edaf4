package ru.syreno.tv.presentation.sport

import app.presentation.adapter.CompositeAdapter
import android.view.ViewGroup
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder

/**
 * Creates view holders for the view pool prefetch via [CompositeAdapter.createViewHolder]
 */
internal class ViewPoolCreatorThird(private val adapter: CompositeAdapter)
    : Function2<ViewGroup, Int, LifecycleItemViewHolder<*>> by { parent: ViewGroup, viewType: Int ->
    adapter.createViewHolder(parent, viewType) as LifecycleItemViewHolder<*>
}

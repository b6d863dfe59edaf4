/*
 * Adapts CompositeAdapter.createViewHolder into a (ViewGroup, Int) function bound to the one
 * adapter instance given as receiver, so each call builds a holder for the given parent and view
 * type.
 */
package ru.syreno.tv.presentation.sport

import app.presentation.adapter.CompositeAdapter
import android.view.ViewGroup
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder

// Bound reference to CompositeAdapter.createViewHolder used to prefetch the view pool.
class `BaseSportCollectionsFragment$prefetchViewPool$5`(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, CompositeAdapter::class.java, "createViewHolder", "createViewHolder(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;", 0),
    (ViewGroup, Int) -> Any? {
    override fun invoke(group: ViewGroup, viewType: Int): LifecycleItemViewHolder<*> {
        // Both casts throw ClassCastException, one if the receiver is not a CompositeAdapter and
        // one if the new holder is not a LifecycleItemViewHolder.
        return (this.receiver as CompositeAdapter).createViewHolder(group, viewType) as LifecycleItemViewHolder<*>
    }
}

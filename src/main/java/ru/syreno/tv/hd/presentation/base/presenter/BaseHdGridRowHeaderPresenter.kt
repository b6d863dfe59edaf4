/*
 * Contract for row header presenters: createViewHolder builds a holder for a container group, and
 * bindItem and unbindItem fill it per row.
 */
package ru.syreno.tv.hd.presentation.base.presenter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.utils.inflateView

public abstract class BaseHdGridRowHeaderPresenter<H> where H : SnippetItem {

    public abstract class ViewHolder<H>(group: ViewGroup) where H : SnippetItem {

        @get:LayoutRes
        protected abstract val layoutId: Int

        protected abstract fun onViewCreated(view: View)

        /**
         * Lazy so that layoutId, which a subclass overrides, is read only after construction
         * finishes; onViewCreated runs once, on first access to view.
         */
        private val rowView = lazy {
            group.inflateView(layoutId).also {
                onViewCreated(it)
            }
        }

        val view: View get() = rowView.value

        abstract fun bindItem(item: H)

        open fun unbindItem() = Unit
    }

    abstract fun createViewHolder(rowView: ViewGroup): ViewHolder<H>
}

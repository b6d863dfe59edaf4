/*
 * Row presenter whose layout puts a header dock above a horizontal item row. Each holder builds
 * its header at construction, using the header presenter: the dock is looked up, a header holder
 * is created, and its view is added to the dock. The holder then forwards bind and unbind to that
 * header alongside the base row binding. The header is shown only for rows whose item is finished.
 * Subclasses supply the concrete holder through createHolder, which receives the same header
 * presenter.
 */
package ru.syreno.tv.hd.presentation.base.presenter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import app.tv.navigation.NavigationStateListener
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalRow
import ru.syreno.tv.utils.setVisible
import app.tv.rows.RowItem

public abstract class BaseHdGridRowWithHeaderPresenter<R>(
    navigation: NavigationStateListener? = null,
    @Suppress("UNCHECKED_CAST")
    private val headerPresenter: BaseHdGridRowHeaderPresenter<R> =
        GridRowHeaderPresenter() as BaseHdGridRowHeaderPresenter<R>,
) : RowPresenter<R>(navigation) where R : RowItem, R : SnippetItem {

    override fun createRowViewHolder(rootView: View, selectable: Boolean): RowPresenter.BaseRowViewHolder<R> {
        return createHolder(rootView, selectable, headerPresenter)
    }

    @LayoutRes
    override fun getLayoutId(): Int = ru.syreno.zeasn.tv.R.layout.hd_layout_grid_row_with_header

    public abstract fun createHolder(
        itemView: View,
        selectable: Boolean,
        headerPresenter: BaseHdGridRowHeaderPresenter<R>,
    ): ViewHolder<R>

    public open class ViewHolder<R>(
        itemView: View,
        selectable: Boolean,
        headerPresenter: BaseHdGridRowHeaderPresenter<R>,
    ) : RowPresenter.BaseRowViewHolder<R>(itemView, selectable) where R : RowItem, R : SnippetItem {

        // The row view is looked up on the first getRow call, not in the constructor.
        private val rowGrid = lazy { itemView.findViewById<HdHorizontalRow>(ru.syreno.zeasn.tv.R.id.itemsRow) }

        // Null when the layout has no headerDock view, or when it is not a ViewGroup. Reading
        // holder.view here inflates the header right away.
        protected val headerHolder = itemView.findViewById<View>(ru.syreno.zeasn.tv.R.id.headerDock)?.let { header ->
            (header as? ViewGroup)?.let { container ->
                headerPresenter.createViewHolder(container).also { holder ->
                    container.addView(holder.view)
                }
            }
        }

        override fun getRow(): HdHorizontalRow = rowGrid.value

        @CallSuper
        override fun bind(item: R, position: Int) {
            super.bind(item, position)

            headerHolder?.let {
                it.bindItem(item)
                // The header is bound even for unfinished rows and is only hidden, so
                // setVisible(false) keeps the bound content in place.
                it.view.setVisible(item.isFinished)
            }
        }

        @CallSuper
        override fun unbind() {
            super.unbind()
            // Runs after the base unbind; header holders without an override do nothing here.
            headerHolder?.unbindItem()
        }
    }
}

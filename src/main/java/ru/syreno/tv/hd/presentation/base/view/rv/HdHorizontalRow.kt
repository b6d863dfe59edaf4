/*
 * Focus-handling row whose layout is fixed to a horizontal FocusFixedLinearLayoutManager installed
 * at construction. Any later call to setLayoutManager throws, so the getter can cast to
 * LinearLayoutManager.
 */
package ru.syreno.tv.hd.presentation.base.view.rv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.FocusFixedLinearLayoutManager
import androidx.recyclerview.widget.HackRecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class HdHorizontalRow : BaseHdFocusedRecyclerView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // Calls the superclass directly, because this class's own override throws.
        super.setLayoutManager(FocusFixedLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
    }

    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        // Every replacement, null included, is rejected with an exception carrying this class's
        // name.
        throw HackRecyclerView.UseArbitraryLayoutManagerException(this::class.toString())
    }

    override fun getLayoutManager(): LinearLayoutManager =
        super.getLayoutManager() as LinearLayoutManager
}

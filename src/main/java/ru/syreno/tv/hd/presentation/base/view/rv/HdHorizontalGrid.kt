/*
 * Grid view that passes the base grid a vertical, non-reversed FocusFixedLinearLayoutManager
 * created from its context; @JvmOverloads supplies the two-argument constructor with defStyleAttr
 * 0.
 */
package ru.syreno.tv.hd.presentation.base.view.rv

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.FocusFixedLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HdHorizontalGrid : BaseHdHorizontalGrid<FocusFixedLinearLayoutManager> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr, FocusFixedLinearLayoutManager(context, RecyclerView.VERTICAL, false))
}

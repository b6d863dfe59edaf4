/*
 * Grid view that gives the base grid a vertical, non-reversed LinearLayoutManager built from its
 * own context; @JvmOverloads also produces the two-argument constructor, with defStyleAttr set to
 * 0.
 */
package ru.syreno.tv.hd.presentation.base.view.rv

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HdContentCardHorizontalGrid : BaseHdHorizontalGrid<LinearLayoutManager> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr, LinearLayoutManager(context, RecyclerView.VERTICAL, false))
}

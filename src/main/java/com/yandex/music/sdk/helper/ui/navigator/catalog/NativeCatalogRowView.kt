/*
 * Builds one catalog row: a full-width vertical block with a title above a horizontally scrolling
 * RecyclerView, on a background color taken from the theme. The row passes itself to its scroll
 * listener and item decoration, and it exposes its spacings as plain JVM fields. Callers can share
 * one RecycledViewPool between rows through setRecyclerPool.
 */
package com.yandex.music.sdk.helper.ui.navigator.catalog

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.catalog.CatalogItemDecoration
import ui.catalog.CatalogScrollListener
import ru.syreno.zeasn.tv.R
import theme.resolveAttrData
import app.ui.player.wrapWithTheme
import app.android.res.dpToPx

internal class NativeCatalogRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context.wrapWithTheme(), attrs, defStyleAttr) {

    var listener: Listener? = null
    var captureStateListener: (() -> Unit)? = null
    var adapterProvider: ((Context) -> Any?)? = null

    /**
     * 16 dp and 12 dp are converted to pixels. JvmField makes them plain fields for Java callers.
     */
    @JvmField val sideSpacing = context.dpToPx(16f)

    @JvmField val itemSpacing = context.dpToPx(12f)

    private val recycler: RecyclerView

    init {
        orientation = VERTICAL
        // Requests full width and content height. A parent that supplies its own params when
        // adding the row replaces these.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inflate(this.context, R.layout.music_sdk_helper_view_native_navi_catalog_row, this)
        setBackgroundColor(
            this.context.resolveAttrData(R.attr.music_sdk_helper_native_catalog_row_background)
        )

        val title: TextView = findViewById(R.id.navi_catalog_row_title)
        recycler = findViewById<RecyclerView>(R.id.navi_catalog_row_recycler).also { recycler ->
            recycler.layoutManager = LinearLayoutManager(this.context, HORIZONTAL, false).apply {
                // Children go back to the pool when the recycler detaches. This matters when the
                // pool is shared through setRecyclerPool.
                recycleChildrenOnDetach = true
            }
            recycler.addOnScrollListener(CatalogScrollListener(this))
            recycler.addItemDecoration(CatalogItemDecoration(this))
        }
    }

    /**
     * Sharing one pool lets rows reuse item views created by other rows instead of inflating new
     * ones.
     */
    fun setRecyclerPool(recyclerPool: RecyclerView.RecycledViewPool) {
        recycler.setRecycledViewPool(recyclerPool)
    }

    interface Listener
}

/*
 * Builds skeleton placeholders for a selection screen: an icon and a title bar in the header row,
 * plus a 3 by 3 grid of snippet-sized cells. It hands them to the base fragment as three columns,
 * with the header views in the first column so they pulse with the first column of the grid. All
 * sizes and margins come from dimension resources.
 */
package ru.syreno.tv.hd.presentation.base

import android.widget.LinearLayout
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import res.getDimensionPixelSizeRes
import app.android.res.getFraction
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.zeasn.tv.R

class SelectionSkeletonFragment : BaseHdSkeletonFragment() {

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_selection_skeleton

    /**
     * Computed on first use, which needs the fragment to be attached because it reads resources.
     */
    private val skeletonIconViewSize by lazyNoSync {
        getDimensionPixelSizeRes(resources, R.dimen.collapsing_header_icon_size)
    }
    private val skeletonIconViewMarginEnd by lazyNoSync {
        getDimensionPixelSizeRes(resources, R.dimen.hd_selection_skeleton_header_margin_start)
    }
    private val skeletonTitleViewWidth by lazyNoSync {
        getDimensionPixelSizeRes(resources, R.dimen.hd_selection_skeleton_header_width)
    }
    private val skeletonTitleViewHeight by lazyNoSync {
        getDimensionPixelSizeRes(resources, R.dimen.hd_selection_skeleton_header_height)
    }
    private val skeletonViewWidth by lazyNoSync {
        getDimensionPixelSizeRes(resources, R.dimen.hd_snippet_width)
    }
    private val skeletonViewHeight by lazyNoSync {
        getDimensionPixelSizeRes(resources, R.dimen.hd_snippet_height)
    }
    private val skeletonViewMarginTop by lazyNoSync {
        getDimensionPixelSizeRes(resources, R.dimen.hd_selection_grid_row_spacing)
    }
    private val skeletonViewMarginEnd by lazyNoSync {
        getDimensionPixelSizeRes(resources, R.dimen.hd_content_grid_item_spacing)
    }

    override fun createSkeletonViews(view: View): List<List<View>> {
        // Holds the two header views, which are later merged into the first column.
        val colToViews = ArrayList<View>()
        val rowToLayouts = ArrayList<LinearLayout>()
        view.findViewById<LinearLayout>(R.id.skeletonHeader).let {
            val skeletonIconView = View(requireContext()).apply {
                layoutParams = ViewGroup.MarginLayoutParams(skeletonIconViewSize, skeletonIconViewSize).apply {
                    marginEnd = skeletonIconViewMarginEnd
                }
                // Starting alpha from a fraction resource; once the base animation runs, it moves
                // alpha between 0.1 and 0.25.
                alpha = context.getFraction(R.fraction.hd_skeleton_alpha)
                setBackgroundResource(R.drawable.hd_bg_selection_skeleton_icon)
            }
            it.addView(skeletonIconView)
            colToViews.add(skeletonIconView)
            val skeletonTitleView = View(requireContext()).apply {
                layoutParams = ViewGroup.MarginLayoutParams(skeletonTitleViewWidth, skeletonTitleViewHeight)
                alpha = context.getFraction(R.fraction.hd_skeleton_alpha)
                setBackgroundResource(R.drawable.hd_bg_common_skeleton_title)
            }
            it.addView(skeletonTitleView)
            colToViews.add(skeletonTitleView)
        }
        // Three rows of three cells; each row is a new LinearLayout, which is horizontal by
        // default, so cells sit side by side and rows stack in the grid.
        view.findViewById<LinearLayout>(R.id.skeletonGrid).let { grid ->
            repeat(3) {
                val row = LinearLayout(requireContext())

                repeat(3) {
                    val view = View(requireContext()).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(skeletonViewWidth, skeletonViewHeight).apply {
                            topMargin = skeletonViewMarginTop
                            marginEnd = skeletonViewMarginEnd
                        }
                        alpha = context.getFraction(R.fraction.hd_skeleton_alpha)
                        setBackgroundResource(R.drawable.hd_bg_common_skeleton_view)
                    }
                    row.addView(view)
                }
                grid.addView(row)
                rowToLayouts.add(row)
            }
        }

        // Index is the grid column: column 0 holds the icon, the title and the first cell of each
        // row (5 views), and columns 1 and 2 hold 3 cells each.
        val resultColToViews = ArrayList<List<View>>()
        repeat(3) { col ->
            val views: MutableList<View> = ArrayList()
            if (col == 0) {
                views.addAll(colToViews)
            }
            val viewsGridCol = ArrayList<View>()
            rowToLayouts.forEach {
                // getChildAt gives null for an index past the row's end, and such rows are
                // skipped.
                viewsGridCol.add(it.getChildAt(col) ?: return@forEach)
            }
            views.addAll(viewsGridCol)
            resultColToViews.add(views)
        }

        return resultColToViews
    }
}

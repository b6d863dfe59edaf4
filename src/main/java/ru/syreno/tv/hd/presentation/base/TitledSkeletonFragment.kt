/*
 * Builds a skeleton screen for a titled content page. It sets the title text from the fragment
 * arguments, fills the grid with 3 rows of 3 snippet-sized placeholder cells and returns the cells
 * as three columns, one per grid column, so the base fragment can stagger their pulse.
 */
package ru.syreno.tv.hd.presentation.base

import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import res.getDimensionPixelSizeRes
import app.android.res.getFraction
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.zeasn.tv.R

class TitledSkeletonFragment : BaseHdSkeletonFragment() {

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_titled_skeleton

    /**
     * Uses the KEY_TITLE argument if there is one, otherwise the favorites title string; this
     * throws if the fragment was created without any arguments.
     */
    private val title by lazyNoSync {
        requireArguments().getCharSequence(
            KEY_TITLE,
            getString(R.string.favorites_title)
        )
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
    /**
     * Shared starting alpha; once the base animation runs, it moves alpha between 0.1 and 0.25.
     */
    private val skeletonAlpha by lazyNoSync {
        requireContext().getFraction(R.fraction.hd_skeleton_alpha)
    }

    override fun createSkeletonViews(view: View): List<List<View>> {
        val rowToLayouts = ArrayList<LinearLayout>()
        view.findViewById<TextView>(R.id.titleTextView).let {
            it.text = title
        }
        view.findViewById<LinearLayout>(R.id.skeletonGrid).let { grid ->
            repeat(3) {
                val row = LinearLayout(requireContext())

                repeat(3) {
                    val view = View(requireContext()).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(skeletonViewWidth, skeletonViewHeight).apply {
                            topMargin = skeletonViewMarginTop
                            marginEnd = skeletonViewMarginEnd
                        }
                        alpha = skeletonAlpha
                        setBackgroundResource(R.drawable.hd_bg_common_skeleton_view)
                    }
                    row.addView(view)
                }
                grid.addView(row)
                rowToLayouts.add(row)
            }
        }

        val colToViews = ArrayList<List<View>>()
        // Each column list takes the cell at that index from each of the three rows, so every
        // column holds 3 views.
        repeat(3) { col ->
            colToViews.add(buildList {
                val viewsOfGridCol = ArrayList<View>()
                rowToLayouts.forEach {
                    // Rows that are too short for this index return null from getChildAt and are
                    // skipped.
                    viewsOfGridCol.add(it.getChildAt(col) ?: return@forEach)
                }
                addAll(viewsOfGridCol)
            })
        }

        return colToViews
    }

    companion object {
        const val KEY_TITLE = "KEY_TITLE"
    }
}

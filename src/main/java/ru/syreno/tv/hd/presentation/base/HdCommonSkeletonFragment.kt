/*
 * Builds a placeholder grid shown while content loads: three rows, each made of a title bar
 * followed by a row of fixed-size item views, all sharing one alpha. The column count and
 * orientation come from the Config that newInstance stores in the fragment arguments, read lazily
 * on first use. createSkeletonViews adds the views to the container and returns them grouped by
 * column rather than by row.
 */
package ru.syreno.tv.hd.presentation.base

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import res.getDimensionPixelSizeRes
import app.android.res.getFraction
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.view.binding.lifecycleAwareBinding
import ru.syreno.zeasn.tv.R

class HdCommonSkeletonFragment : BaseHdSkeletonFragment() {
    @LayoutRes
    override val layoutId = R.layout.hd_fragment_common_skeleton

    /**
     * Throws if the arguments lack a Config. Instances made by newInstance always carry one under
     * this key, with a null title.
     */
    val config: Config by lazyNoSync { requireArguments().getParcelable<Parcelable>("Config") as Config }
    private val skeletonTitleViewWidth by lazyNoSync { resources.getDimensionPixelSizeRes(R.dimen.hd_content_skeleton_grid_row_header_width) }
    private val skeletonTitleViewHeight by lazyNoSync { resources.getDimensionPixelSizeRes(R.dimen.hd_content_skeleton_grid_row_header_height) }
    private val skeletonTitleViewMarginTop by lazyNoSync { resources.getDimensionPixelSizeRes(R.dimen.hd_selection_window_skeleton_grid_row_spacing) }
    private val skeletonTitleViewMarginBottom by lazyNoSync { resources.getDimensionPixelSizeRes(R.dimen.hd_content_grid_row_header_spacing) }
    private val skeletonViewWidth by lazyNoSync { resources.getDimensionPixelSizeRes(R.dimen.hd_snippet_width) }
    private val skeletonViewHeight by lazyNoSync { resources.getDimensionPixelSizeRes(R.dimen.hd_snippet_height) }
    private val skeletonViewMarginEnd by lazyNoSync { resources.getDimensionPixelSizeRes(R.dimen.hd_content_grid_item_spacing) }

    private val titleTextView: TextView by lifecycleAwareBinding(R.id.titleTextView)
    private val skeletonContainer: LinearLayout by lifecycleAwareBinding(R.id.skeletonRowsContainer)

    override fun createSkeletonViews(view: View): List<List<View>> {
        val skeletonTitles = mutableListOf<View>()
        val skeletonRows = mutableListOf<ViewGroup>()
        titleTextView.setTextOrHide(config.title)
        val orientation = config.orientation
        // Each pass adds a title view and then its row to the same container, so its children
        // alternate title, row, three times.
        repeat(3) {
            val skeletonTitleView = View(requireContext()).apply {
                val layoutParams = MarginLayoutParams(skeletonTitleViewWidth, skeletonTitleViewHeight)
                layoutParams.topMargin = skeletonTitleViewMarginTop
                layoutParams.bottomMargin = skeletonTitleViewMarginBottom
                this.layoutParams = layoutParams
                alpha = context.getFraction(R.fraction.hd_skeleton_alpha)
                setBackgroundResource(R.drawable.hd_bg_common_skeleton_title)
            }
            skeletonContainer.addView(skeletonTitleView)
            skeletonTitles += skeletonTitleView

            // Example: VERTICAL with columnsCount 6 gives min(6, 4) = 4 items, and columnsCount 2
            // gives 2. HORIZONTAL always gives 4.
            val childCount = getRowItemCount(orientation)
            val skeletonRow = LinearLayout(requireContext())
            repeat(childCount) {
                skeletonRow.addView(
                    View(requireContext()).apply {
                        layoutParams = MarginLayoutParams(skeletonViewWidth, skeletonViewHeight)
                            .apply { marginEnd = skeletonViewMarginEnd }
                        alpha = context.getFraction(R.fraction.hd_skeleton_alpha)
                        setBackgroundResource(R.drawable.hd_bg_common_skeleton_view)
                    })
            }
            skeletonContainer.addView(skeletonRow)
            skeletonRows += skeletonRow
        }
        val result = mutableListOf<List<View>>()
        // One group per column index. With 3 rows of 4 items, group 0 holds the 3 titles plus the
        // first item of each row (6 views), and groups 1 to 3 hold 3 views each. getChildAt yields
        // null for an index past a row's end, and mapNotNull drops it.
        repeat(getRowItemCount(orientation)) { index ->
            val group = mutableListOf<View>()
            // Row titles go together with the first column
            if (index == 0) {
                group.addAll(skeletonTitles)
            }
            // Items of this column on every row
            group.addAll(skeletonRows.mapNotNull { it.getChildAt(index) })
            result += group
        }
        return result
    }

    /**
     * Caps a vertical grid at four columns. A columnsCount of zero or less passes through
     * unchanged, so repeat runs no times and no items or groups are made.
     */
    fun getRowItemCount(orientation: GridOrientation): Int =
        when (orientation) {
            GridOrientation.HORIZONTAL -> 4
            GridOrientation.VERTICAL -> config.columnsCount.coerceAtMost(4)
        }

    companion object {
        fun newInstance(
            columnsCount: Int = 4,
            gridOrientation: GridOrientation = GridOrientation.VERTICAL
        ) = HdCommonSkeletonFragment().apply {
            // The defaults give a vertical grid of four columns with no title.
            arguments = bundleOf("Config" to Config(null, gridOrientation, columnsCount))
        }
    }

    @Parcelize
    data class Config(
        val title: String?,
        val orientation: GridOrientation,
        val columnsCount: Int,
    ) : Parcelable

    enum class GridOrientation {
        VERTICAL,
        HORIZONTAL
    }
}

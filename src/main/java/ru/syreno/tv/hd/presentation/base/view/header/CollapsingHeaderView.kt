/*
 * Provides an app bar header with an icon and a title that switches among three looks (expanded,
 * hinted, collapsed) as focus moves between rows of a RecyclerView below it in a
 * CoordinatorLayout. ScrollingBehavior sits on the scrolling sibling. When a vertical nested
 * scroll starts, it takes the focused item's adapter position and turns it into a grid row. When
 * that row changes, it asks computeState for a new State, calls applyState on the header and
 * stores the result. The header reads its state back from that behavior, so both share
 * currentState, previousState and anchorPosition, and resetToExpanded writes those fields
 * directly. HeaderBehavior is the header's default behavior, and it stops the header from taking
 * pre-scroll while the state is COLLAPSED.
 */
package ru.syreno.tv.hd.presentation.base.view.header

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.android.res.getDimension
import app.android.res.getDimensionPixelSize
import ru.syreno.tv.hd.presentation.base.view.header.CollapsingHeaderView.ScrollingBehavior.State
import ru.syreno.tv.utils.GradientLayer
import ru.syreno.tv.utils.gradientStop
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.isInFirstRow
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.toGridPosition
import ru.syreno.zeasn.tv.R

class CollapsingHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

    /**
     * An equivalent to [TextView.getText] for [titleTextView].
     */
    val title: CharSequence?
        get() = titleTextView.text

    // The size is only applied through [setIconSize]; reading it yields 0.
    val iconSize: Int
        get() = 0

    /**
     * The current state of the associated [ScrollingBehavior].
     */
    val state: State
        get() = scrollingBehavior.currentState

    // Views

    private val iconImageView by lazyNoSync {
        // Resolved on first use inside the layout inflated by init. The init block comes after
        // every lazy delegate, so the delegates already exist when init calls the icon and title
        // setters.
        findViewById<ImageView>(R.id.collapsingHeaderIcon)
    }

    private val titleTextView by lazyNoSync {
        findViewById<TextView>(R.id.collapsingHeaderTitle)
    }

    // The behavior of the first scrolling sibling in the parent CoordinatorLayout.
    private val scrollingBehavior: ScrollingBehavior
        get() {
            // Looked up again on every read, so the header must be attached to a parent whose
            // first NestedScrollingChild, ListView or ScrollView has a ScrollingBehavior (or a
            // subclass) in its CoordinatorLayout params.
            val scrollingChild =
                (parent as ViewGroup)
                    .children
                    .firstOrNull { it is NestedScrollingChild || it is ListView || it is ScrollView }

            return (scrollingChild?.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior as ScrollingBehavior
        }

    // Extra attributes

    private val expandedTextSize: Float by lazyNoSync {
        context.getDimension(R.dimen.collapsing_header_expanded_text_size)
    }

    private val hintedTextSize: Float by lazyNoSync {
        context.getDimension(R.dimen.collapsing_header_hinted_text_size)
    }

    /**
     * Used by init only when the styled attributes give no icon size at index 2.
     */
    private val defaultIconSize: Int by lazyNoSync {
        context.getDimensionPixelSize(R.dimen.collapsing_header_icon_size)
    }

    // Background

    private val gradientBackground: GradientLayer by lazyNoSync {
        // Built once and installed only for the HINTED state; the EXPANDED branch of applyState
        // sets the background back to null.
        GradientLayer(
            180F,
            gradientStop(1F, 0F),
            gradientStop(1F, 7.92F),
            gradientStop(0.9F, 17.3F),
            gradientStop(0.8F, 31.11F),
            gradientStop(0F, 100F)
        )
    }

    /**
     * Sets the drawable of [iconImageView].
     */
    fun setIconDrawable(drawable: Drawable?) {
        iconImageView.setImageDrawable(drawable)
    }

    /**
     * Sets the drawable resource of [iconImageView].
     */
    fun setIconResource(@DrawableRes resId: Int) {
        iconImageView.setImageResource(resId)
    }

    /**
     * Sets the layout height and width of [iconImageView].
     */
    fun setIconLayoutSize(height: Int, width: Int) {
        iconImageView
            .apply {
                // Assigning layoutParams again, rather than only changing its fields, makes the
                // view request a new layout with the new size.
                layoutParams = layoutParams.apply {
                    this.height = height
                    this.width = width
                }
            }
    }

    /**
     * Sets the size for [iconImageView].
     */
    fun setIconSize(@Px value: Int) {
        setIconLayoutSize(value, value)
    }

    /**
     * Sets the [title] text.
     */
    fun setTitle(value: CharSequence?) {
        titleTextView.text = value
    }

    /**
     * Resets the state to initially assumed [ScrollingBehavior.State.EXPANDED].
     */
    fun resetToExpanded() {
        // Collapses instantly without animation, unlike applyState. It then rewrites the
        // behavior's fields so the next row comparison starts from a known baseline.
        scrollingBehavior
            .let { scrollingBehavior ->
                setExpanded(true, false)

                titleTextView
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, expandedTextSize)

                // With anchor 0, the next focus change is compared against the row of adapter
                // position 0.
                scrollingBehavior
                    .anchorPosition = 0
                scrollingBehavior
                    .previousState = null
                scrollingBehavior
                    .currentState = State.EXPANDED
            }
    }

    /**
     * Applies the look of [newState] to this header.
     */
    fun applyState(newState: State, animate: Boolean = true) {
        // Read before anything changes. onStartNestedScroll updates the behavior's currentState
        // only after this call returns, so this value is the state being left.
        val currentState = state

        when (newState) {
            State.EXPANDED -> {
                background = null

                // From COLLAPSED the bar has to expand, and the title jumps straight to the
                // expanded size.
                if (currentState == State.COLLAPSED) {
                    setExpanded(true, animate)

                    titleTextView
                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, expandedTextSize)
                } else {
                    // The HINTED or EXPANDED path: the bar is already expanded, so only the title
                    // size animates, linearly over 150 ms from its current pixel size. A local
                    // copy is captured for the listener.
                    val titleTextView = titleTextView

                    ValueAnimator
                        .ofFloat(titleTextView.textSize, expandedTextSize)
                        .apply {
                            interpolator = LinearInterpolator()
                            duration = 150L
                            addUpdateListener {
                                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float)
                            }
                            start()
                        }
                }
            }

            State.HINTED -> {
                // A hint keeps the bar expanded but shrinks the title and adds the gradient behind
                // it.
                background = gradientBackground

                setExpanded(true, animate)

                titleTextView
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, hintedTextSize)
            }

            // Only collapses the bar; background and title size stay as they were.
            State.COLLAPSED ->
                setExpanded(false, animate)
        }
    }

    /**
     * CoordinatorLayout asks for this when the header's layout params carry no behavior. Each call
     * returns a new instance.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> = HeaderBehavior(null, null)

    // Overrides

    open class HeaderBehavior(
        context: Context?,
        attrs: AttributeSet?
    ) : AppBarLayout.Behavior(context, attrs) {

        constructor() : this(null, null)

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: AppBarLayout,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            val collapsingHeaderView = child as? CollapsingHeaderView
            val state = collapsingHeaderView?.state

            // While collapsed, super is skipped, so consumed stays untouched and the whole dy
            // reaches the scrolling view. A child of another type gives a null state and always
            // goes to super.
            if (state != State.COLLAPSED) {
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
            }
        }
    }

    /**
     * A [ScrollingBehavior] which also keeps the header expanded while the anchor is in the first row
     * or the content is shorter than the space below the header.
     */
    class DeprecatedScrollingBehavior(
        context: Context?,
        attrs: AttributeSet?
    ) : ScrollingBehavior(context, attrs) {

        constructor() : this(null, null)

        override fun computeState(
            child: CollapsingHeaderView,
            recyclerView: RecyclerView,
            row: Int,
            previousRow: Int
        ): State =
            when {
                // Expanded while the anchor is in the first row, as isInFirstRow reports it, or
                // when the content is shorter than the space under the header. For example, with a
                // 1000 px list, a 300 px header and a 600 px scroll range, 600 < 700 gives
                // EXPANDED.
                isInFirstRow(recyclerView, anchorPosition) ||
                        recyclerView.computeVerticalScrollRange() < recyclerView.height - child.height ->
                    State.EXPANDED

                // Moving focus up a row only hints the header; moving down collapses it.
                row < previousRow ->
                    State.HINTED

                else ->
                    State.COLLAPSED
            }
    }

    /**
     * A behavior for the scrolling view below a [CollapsingHeaderView] in a [CoordinatorLayout].
     * It switches the header between its [State]s as the focused row of a [RecyclerView] changes.
     */
    open class ScrollingBehavior(
        context: Context?,
        attrs: AttributeSet?
    ) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

        constructor() : this(null, null)

        @JvmField
        var previousState: State? = null

        @JvmField
        var anchorPosition: Int = 0

        @JvmField
        var currentState: State = State.EXPANDED

        open fun computeState(
            child: CollapsingHeaderView,
            recyclerView: RecyclerView,
            row: Int,
            previousRow: Int
        ): State {
            // Bottom edge of the anchor's view, or 0 when the layout manager has no view for that
            // position, for example when it is off screen or NO_POSITION.
            val anchorBottom =
                recyclerView
                    .layoutManager
                    ?.findViewByPosition(anchorPosition)
                    ?.bottom
                    ?: 0

            val recyclerHeight =
                recyclerView
                    .height

            val minimumScrollHeight =
                child
                    .height +
                        anchorBottom

            val scrollOffset =
                recyclerView
                    .computeVerticalScrollOffset()

            return when {
                // With a 200 px header, an anchor bottom of 700 and a 1000 px list: at scroll
                // offset 0, 1000 < 900 is false, so EXPANDED; at offset 150, 1000 < 1050 leads to
                // HINTED or COLLAPSED depending on direction.
                recyclerHeight < minimumScrollHeight + scrollOffset ->
                    when {
                        row < previousRow ->
                            State.HINTED

                        else ->
                            State.COLLAPSED
                    }

                else ->
                    State.EXPANDED
            }
        }

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            // The base behavior repositions the scrolling view against the header only when the
            // header is, or just was, expanded. The return value is always false.
            if (currentState == State.EXPANDED ||
                previousState == State.EXPANDED
            ) {
                super.onDependentViewChanged(parent, child, dependency)
            }

            return false
        }

        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
        ): Boolean {
            // Matched by equality, so a combined axes mask skips the state update and goes
            // straight to super.
            when (axes) {
                View.SCROLL_AXIS_VERTICAL -> {
                    val recyclerView = child as? RecyclerView
                    val collapsingHeaderView =
                        recyclerView
                            ?.let { coordinatorLayout.getDependencies(it) }
                            ?.filterIsInstance<CollapsingHeaderView>()
                            ?.firstOrNull()

                    if (recyclerView != null && collapsingHeaderView != null) {
                        val previousAnchorPosition = anchorPosition

                        // The anchor becomes the adapter position of the focused child, or
                        // NO_POSITION when nothing in the list has focus.
                        anchorPosition = recyclerView
                            .focusedChild
                            ?.let { recyclerView.getChildAdapterPosition(it) }
                            ?: RecyclerView.NO_POSITION

                        // Only the first component of each grid position is used, so changes
                        // within the same row are ignored.
                        val (previousRow, _) = recyclerView.toGridPosition(previousAnchorPosition)
                        val (row, _) = recyclerView.toGridPosition(anchorPosition)

                        val positionChanged =
                            previousRow != row

                        // The state is recomputed only on a row change, and applied only if it
                        // differs from the stored one.
                        if (positionChanged) {
                            val newState = computeState(collapsingHeaderView, recyclerView, row, previousRow)
                            val previousState = currentState

                            val stateChanged = newState != previousState

                            if (stateChanged) {
                                // Applied before the fields change, because applyState reads the
                                // old state through the header's state property.
                                collapsingHeaderView.applyState(newState)

                                this.previousState = previousState
                                currentState = newState
                            }
                        }
                    }
                }
            }

            // The state tracking has no effect on whether the nested scroll is accepted; that is
            // left to super.
            return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
        }

        /**
         * Describes how far a [CollapsingHeaderView] is collapsed in an associated [CoordinatorLayout].
         */
        enum class State {

            /**
             * Initial state, the header is fully expanded without a background.
             */
            EXPANDED,

            /**
             * The header is expanded with the hinted title text size and a gradient background.
             */
            HINTED,

            /**
             * The header is collapsed.
             */
            COLLAPSED
        }

    }

    // Implementation

    init {
        // Disable unnecessary:

        isFocusable =
            false
        // Focus stays off the header itself.
        isFocusableInTouchMode =
            false

        // No background, elevation or outline provider, so the bar casts no shadow until HINTED
        // sets the gradient.
        background =
            null
        elevation =
            0F
        outlineProvider =
            null

        // Inflate the layout:

        inflateLayout(R.layout.layout_collapsing_header_view)
            .also(::addView)

        // Apply attributes:

        context
            .obtainStyledAttributes(attrs, R.styleable.CollapsingHeaderView)
            .run {
                // The attribute at index 2 falls back to defaultIconSize when it is absent.
                val fallbackSize =
                    getDimensionPixelSize(2, defaultIconSize)

                val iconHeight =
                    getDimensionPixelSize(1, 0)
                val iconWidth =
                    getDimensionPixelSize(3, 0)

                // The explicit height and width are used only when both are non-zero; otherwise
                // the icon becomes a square of the fallback size.
                if (iconHeight != 0 && iconWidth != 0) {
                    setIconLayoutSize(iconHeight, iconWidth)
                } else {
                    setIconSize(fallbackSize)
                }

                getResourceId(0, 0)
                    .also(::setIconResource)

                // A missing title attribute gives null, which clears the title.
                getText(4)
                    .also(::setTitle)

                // TypedArray must be recycled after use, so it is released once all five
                // attributes are read.
                recycle()
            }
    }

}

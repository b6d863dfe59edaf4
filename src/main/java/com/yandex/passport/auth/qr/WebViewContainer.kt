/*
 * Holds a WebView together with its loading, indicator and error views, switches their visibility
 * between loading, loaded and error states, and sizes and positions the web view inside a
 * ConstraintLayout. All geometry lives in one mutable viewState. applyViewState writes the
 * requested fields into it and pushes them into the layout params. updateViewState can instead
 * animate from the current state to a target state: ViewStateAnimationListener interpolates
 * through interpolateViewState and calls applyViewState on every frame. Starting a new animation
 * cancels the one before it, so at most one animator writes viewState at a time.
 */
package com.yandex.passport.auth.qr

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebView
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.passport.a.u.i.D.webbase.WebViewHolder
import com.yandex.passport.ui.webam.ErrorView2
import com.yandex.passport.ui.widget.DensityUtils

internal class WebViewContainer(
    private val container: ConstraintLayout,
    private val loadingView: View?,
    private val errorLayout: ErrorView2,
    private val loadingIndicator: View?,
    private val webView: WebView
) : WebViewHolder {

    /**
     * Shared mutable state that ViewStateAnimationListener overwrites on every frame. It starts
     * with zero radius, margins and height and a bottom bias. A height of 0 becomes a layout-param
     * height of 0, which ConstraintLayout treats as match-constraints.
     */
    @JvmField
    val viewState = ViewState(
        cornerRadius = DensityUtils.dpToPxFloat(0),
        hMargins = DensityUtils.dpToPx(0),
        vMargins = DensityUtils.dpToPx(0),
        height = DensityUtils.dpToPx(0),
        vBias = VerticalBias.Bottom.fraction,
    )

    /**
     * Keeps the running animator so that a later updateViewState or cancelAnimation can stop it.
     */
    private var cornerAnimator: ValueAnimator? = null

    /**
     * Clips the web view to the outline from a RoundRectOutlineProvider built with this container.
     * updateLayoutParams invalidates that outline so that changes to size and corner radius show
     * up.
     */
    init {
        view.clipToOutline = true
        view.outlineProvider = RoundRectOutlineProvider(this)
    }

    override fun getView(): WebView = webView

    /**
     * Shows the loading state: the error is hidden, and the loading view, indicator and web view
     * are all made visible.
     */
    override fun setCloseListener(cancelBtnCallback: View.OnClickListener) {
        errorLayout.hideError()
        loadingView?.visibility = View.VISIBLE
        loadingIndicator?.visibility = View.VISIBLE
        view.visibility = View.VISIBLE
    }

    /**
     * Shows the loaded state: the error and loading views are hidden, and the web view is made
     * visible and focused.
     */
    override fun reload() {
        errorLayout.hideError()
        loadingView?.visibility = View.GONE
        loadingIndicator?.visibility = View.GONE
        view.visibility = View.VISIBLE
        view.requestFocus()
    }

    /**
     * Targets zero radius, margins and height with a centered bias. With animation, the zero
     * height is tweened toward the container's measured height instead of 0.
     */
    fun animateToMid(animate: Boolean) {
        updateViewState(
            cornerRadius = 0f,
            verticalMargins = 0,
            horizontalMargins = 0,
            height = 0,
            verticalBias = VerticalBias.Mid,
            animate = animate
        )
    }

    /**
     * error is passed straight to ErrorView2.show. The web view is hidden only when hideWebView is
     * true; otherwise its visibility is left as it was.
     */
    fun showErrorMessage(error: Int, hideWebView: Boolean) {
        errorLayout.show(error)
        loadingView?.visibility = View.GONE
        loadingIndicator?.visibility = View.GONE
        if (hideWebView) {
            view.visibility = View.GONE
        }
    }

    /**
     * Update view state with optional animation
     *
     * @param cornerRadius corner radius in pixels or null if nothing should change
     * @param verticalMargins vertical margin in pixels or null if nothing should change
     * @param horizontalMargins horizontal margin in pixels or null if nothing should change
     * @param height height in pixels or null if nothing should change
     * @param verticalBias vertical position of the view (top, center, bottom) or null if nothing should change
     * @param animate whether all changes must be animated
     */
    fun updateViewState(
        cornerRadius: Float?,
        @Px verticalMargins: Int?,
        @Px horizontalMargins: Int?,
        @Px height: Int?,
        verticalBias: VerticalBias?,
        animate: Boolean
    ) {
        if (animate) {
            // current beginning state
            val beginState = viewState.copy()
            // Interpolation needs real pixel sizes, so a stored height of 0 (match-constraints) is
            // replaced by the container's measured height. For example, a 0 height in an 800 px
            // container gives a begin height of 800.
            beginState.height = if (viewState.height == 0) {
                container.height
            } else {
                viewState.height
            }

            // planned end state
            val endState = viewState.copy().apply {
                cornerRadius?.let { this.cornerRadius = it }
                verticalMargins?.let { this.vMargins = it }
                horizontalMargins?.let { this.hMargins = it }
                height?.let { this.height = it }
                verticalBias?.let { this.vBias = it.fraction }
            }

            // calculate non-animatable end state
            if (height == 0) {
                endState.height = container.height
            }

            // Cancels any earlier animator before starting the new 200 ms one. The animated Float
            // ends at 1, which makes the listener land exactly on endState.
            cornerAnimator?.cancel()
            cornerAnimator = ValueAnimator.ofFloat(1f).apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(ViewStateAnimationListener(this@WebViewContainer, beginState, endState, height))
                addListener(VisibilityAnimatorListener(this@WebViewContainer, beginState, endState, height))
                start()
            }
        } else {
            // The non-animated path applies the raw arguments directly, including a height of 0,
            // which leaves the view at match-constraints.
            applyViewState(cornerRadius, verticalMargins, horizontalMargins, height, verticalBias?.fraction)
        }
    }

    /**
     * Writes each non-null value into viewState and then always refreshes the layout params, so a
     * call with every value null just reapplies the current state.
     */
    fun applyViewState(
        @Px cornerRadius: Float?,
        @Px verticalMargins: Int?,
        @Px horizontalMargins: Int?,
        @Px height: Int?,
        verticalBias: Float?
    ) {
        cornerRadius?.let { viewState.cornerRadius = cornerRadius }
        verticalMargins?.let { viewState.vMargins = verticalMargins }
        horizontalMargins?.let { viewState.hMargins = horizontalMargins }
        height?.let { viewState.height = height }
        verticalBias?.let { viewState.vBias = verticalBias }

        updateLayoutParams()
    }

    fun cancelAnimation() {
        cornerAnimator?.cancel()
        cornerAnimator = null
    }

    /**
     * A width of 0 is match-constraints, so the horizontal size comes from the constraints minus
     * hMargins. Both the left/right and start/end margins are set, so either layout direction gets
     * them.
     */
    private fun updateLayoutParams() {
        val layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams)
        layoutParams.height = viewState.height
        layoutParams.width = 0
        layoutParams.leftMargin = viewState.hMargins
        layoutParams.rightMargin = viewState.hMargins
        layoutParams.marginStart = viewState.hMargins
        layoutParams.marginEnd = viewState.hMargins
        layoutParams.topMargin = viewState.vMargins
        layoutParams.bottomMargin = viewState.vMargins
        layoutParams.verticalBias = viewState.vBias

        // requestLayout applies the new params, and invalidateOutline makes the rounded clip
        // follow the new size and radius.
        view.requestLayout()
        view.invalidateOutline()
    }

    /**
     * Returns a new ViewState instead of changing either endpoint, so the same pair can be blended
     * again on every frame.
     */
    fun interpolateViewState(range: Pair<ViewState, ViewState>, fraction: Float) = ViewState(
        cornerRadius = interpolateFloat(range.first.cornerRadius..range.second.cornerRadius, fraction),
        hMargins = interpolateInt(range.first.hMargins..range.second.hMargins, fraction),
        vMargins = interpolateInt(range.first.vMargins..range.second.vMargins, fraction),
        height = interpolateInt(range.first.height..range.second.height, fraction),
        vBias = interpolateFloat(range.first.vBias..range.second.vBias, fraction)
    )

    /**
     * Both branches compute start + (end − start) × fraction. For example, going from 16 to 0 at a
     * fraction of 0.25 gives 16 − 4 = 12.
     */
    fun interpolateFloat(range: ClosedFloatingPointRange<Float>, fraction: Float): Float {
        return when {
            range.start < range.endInclusive ->
                range.start + ((range.endInclusive - range.start) * fraction)
            else ->
                range.start - ((range.start - range.endInclusive) * fraction)
        }
    }

    /**
     * Uses the same linear blend as interpolateFloat, then truncates toward zero with toInt. For
     * example, 800 to 400 at 0.3 gives 680, and 0 to 5 at 0.5 gives 2.
     */
    fun interpolateInt(range: IntRange, fraction: Float) = when {
        range.first < range.last ->
            (range.first + ((range.last - range.first) * fraction)).toInt()
        else ->
            (range.first - ((range.first - range.last) * fraction)).toInt()
    }

    /**
     * fraction is used as the ConstraintLayout vertical bias: 0 pins the view to the top, 0.5
     * centers it and 1 pins it to the bottom.
     */
    enum class VerticalBias(val fraction: Float) {
        Top(0f),
        Mid(0.5f),
        Bottom(1f)
    }

    /**
     * copy() makes an independent snapshot for the animation endpoints. copyFrom changes this
     * instance in place, so anything holding viewState sees the new values.
     */
    data class ViewState(
        var cornerRadius: Float,
        var hMargins: Int,
        var vMargins: Int,
        var height: Int,
        var vBias: Float
    ) {
        fun copyFrom(other: ViewState) {
            cornerRadius = other.cornerRadius
            hMargins = other.hMargins
            vMargins = other.vMargins
            height = other.height
            vBias = other.vBias
        }
    }
}

/*
 * Drives one animated change of a WebViewContainer's geometry. On each animation frame, it blends
 * the start and end states by the animator's value and writes the result into the container's
 * shared viewState and layout.
 */
package com.yandex.passport.auth.qr

import android.animation.ValueAnimator

internal class ViewStateAnimationListener(
    val owner: WebViewContainer,
    val startState: WebViewContainer.ViewState,
    val endState: WebViewContainer.ViewState,
    val endHeight: Int?
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Expects a Float animated value and uses it directly as the blend fraction: 0 gives
     * startState and 1 gives endState. The blended values go through applyViewState so that the
     * layout params update on every frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        val interpolatedState = owner.interpolateViewState(startState to endState, fraction)
        owner.viewState.copyFrom(interpolatedState)
        owner.applyViewState(
            cornerRadius = owner.viewState.cornerRadius,
            verticalMargins = owner.viewState.vMargins,
            horizontalMargins = owner.viewState.hMargins,
            height = owner.viewState.height,
            verticalBias = owner.viewState.vBias
        )
    }
}

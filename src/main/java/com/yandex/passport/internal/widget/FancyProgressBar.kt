/*
 * Draws a spinner from preset arcs whose set and rotation follow one float progress. The progress
 * is fed by an infinite, linear 0 to 1 animator through ProgressBarAnimatorListener. The animator
 * runs only while the view is attached to a window. Each draw picks one of three arc sets by the
 * third of the turn and rotates them by the progress.
 */
package com.yandex.passport.internal.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.yandex.passport.R
import com.yandex.passport.hosts.ViewUtils
import com.yandex.passport.ui.animation.AnimationPresets
import com.yandex.passport.ui.animation.ProgressBarAnimatorListener

/**
 * The sign-in screens' spinner: the arcs of [AnimationPresets] (start angle, sweep) turning once a
 * turn of the animation, one set of arcs in each third of it.
 */
class FancyProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        // The stroke width is given in dp and scaled to pixels. At density 2 the 3dp stroke
        // becomes 6px.
        strokeWidth = resources.displayMetrics.density * STROKE_DP
        // The colour comes from the theme's colorAccent, with passport_progress as the fallback.
        color = ViewUtils.getColorByAttr(context.theme, android.R.attr.colorAccent, R.color.passport_progress)
    }

    private val bounds = RectF()

    private var currentProgress = 0f

    /**
     * One animator cycle of 1500 ms is one full turn. It repeats without end until it is
     * cancelled.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = TURN_MILLIS
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener(ProgressBarAnimatorListener(this@FancyProgressBar))
    }

    /** Where the turn stands, from 0 to 1. */
    fun setCurrentProgress(progress: Float) {
        currentProgress = progress
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super.onDetachedFromWindow stops the updates once the view leaves the
        // window.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // The bounds are inset by half the stroke so that the stroke, which is centred on the arc,
        // stays inside the padding. A 6px stroke gives a 3px inset.
        val inset = paint.strokeWidth / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        // Progress 0.2 falls under 1/3 and draws ARC_FULL. Progress 0.5 draws ARC_SPLIT, and 0.8
        // draws ARC_SPLIT_ALT.
        val arcs = when {
            currentProgress < 1f / 3 -> AnimationPresets.ARC_FULL
            currentProgress < 2f / 3 -> AnimationPresets.ARC_SPLIT
            else -> AnimationPresets.ARC_SPLIT_ALT
        }
        // Progress 0.5 rotates every arc of the set by 180 degrees from its preset start angle.
        val rotation = currentProgress * 360f
        for ((start, sweep) in arcs) {
            canvas.drawArc(bounds, start + rotation, sweep, false, paint)
        }
    }

    private companion object {
        const val STROKE_DP = 3f
        const val TURN_MILLIS = 1500L
    }
}

/*
 * Shows a row of filled circular dots as a progress indicator, where each dot has its own animator
 * that fades it in and back out. buildDots creates the dot views and their animators, plus a
 * progressAnimator that counts from 0 to dotCount and is handed this bar through its listeners.
 * The animation runs only while the bar is attached and visible: attaching or becoming visible
 * calls startProgress, and detaching or hiding calls stopProgress. setDotCount rebuilds all dots
 * and animators.
 */
package ru.syreno.tv.presentation.base.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import ru.syreno.tv.utils.isVisible
import ru.syreno.zeasn.tv.R
import app.animation.AlphaResetListener
import app.animation.DotProgressAnimationListener
import app.animation.RepeatingAnimatorListener

class DotProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = defaultStyle
) : LinearLayout(context, attrs, defStyle) {

    companion object {
        private const val defaultStyle = 0
    }

    /**
     * Draws a filled circle of dotRadius centred in its own bounds with the shared dotPaint; it is
     * an inner class so it can reach those fields.
     */
    private inner class DotView @JvmOverloads internal constructor(context: Context?) : View(context) {
        override fun onDraw(canvas: Canvas) {
            canvas.drawCircle(width / 2f, height / 2f, dotRadius, dotPaint)
        }
    }

    /**
     * The defaults turn 4 dp and 2 dp into pixels with the system display density; attributes may
     * override them in init.
     */
    private var dotSize: Int = (4 * Resources.getSystem().displayMetrics.density).toInt()
    private var dotCount: Int = 3
    private var dotSpacing: Int = (2 * Resources.getSystem().displayMetrics.density).toInt()
    private val dotRadius: Float
    private var dotAnimationDuration: Long = 1000L
    @JvmField var progressDuration: Long = 1000L

    private lateinit var dotPaint: Paint
    private val interpolator = AccelerateInterpolator()
    private var progressAnimator: ValueAnimator? = null
    /**
     * One fade animator per dot, in dot order; buildDots rebuilds the list together with the dots.
     */
    val dotAnimators = mutableListOf<Animator>()

    /** The progress value the last dot was started for; -1 before the first. */
    var currentIndex = -1

    init {
        setClipChildren(false)
        clipToPadding = false

        // Attributes are read by index, and the array is recycled in finally even if a read
        // throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.DotProgressBar, 0, 0).apply {
            try {
                dotSize = getDimensionPixelSize(5, dotSize)
                @ColorInt val color = getColor(2, Color.WHITE)
                dotCount = getInteger(3, dotCount)
                dotSpacing = getDimensionPixelSize(4, dotSpacing)
                // Both durations fall back to 1000 ms when the attribute is absent, not to the
                // current field values.
                dotAnimationDuration = getInteger(0, 1000).toLong()
                progressDuration = getInteger(1, 1000).toLong()

                dotPaint = Paint().apply {
                    style = Paint.Style.FILL
                    this.color = color
                    isAntiAlias = true
                }
            } finally {
                recycle()
            }
        }

        // Set after the attributes so the radius matches the final dotSize; buildDots runs last
        // because its views and animators use all these values.
        dotRadius = dotSize / 2f

        buildDots()
    }

    private fun buildDots() {
        // Old dots and animators are dropped first so that repeated calls from setDotCount do not
        // pile up views.
        removeAllViews()
        dotAnimators.clear()

        // All dots share one params instance; each has a dotSpacing margin on every side, so
        // neighbouring dots sit 2 × dotSpacing apart.
        val dotMargin = LinearLayout.LayoutParams(dotSize, dotSize).apply {
            setMargins(dotSpacing, dotSpacing, dotSpacing, dotSpacing)
        }

        repeat(dotCount) {
            val dot = DotView(context).apply {
                layoutParams = dotMargin
                alpha = 0f
            }
            addView(dot)

            // Half the duration to fade in, then one reversed repeat to fade out, so a full pulse
            // takes dotAnimationDuration.
            dotAnimators.add(ValueAnimator.ofFloat(0f, 1f).apply {
                duration = dotAnimationDuration / 2
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
                interpolator = this@DotProgressBar.interpolator
                addUpdateListener {
                    dot.alpha = it.animatedValue as Float
                }
                addListener(AlphaResetListener(dot))
            })
        }

        // The previous progress animator is cancelled before it is replaced, so it cannot keep
        // driving the old dots.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(0, dotCount).apply {
            duration = dotAnimationDuration
            interpolator = this@DotProgressBar.interpolator
            addUpdateListener(DotProgressAnimationListener(this, this@DotProgressBar))
            addListener(RepeatingAnimatorListener(this, this@DotProgressBar))
        }

        // During init the view is not yet attached, so this only restarts the animation when
        // setDotCount rebuilds a running bar.
        if (isAttachedToWindow && isVisible) {
            startProgress()
        }
    }

    private fun startProgress() {
        // Start only when the animator is not running yet or is paused
        if (progressAnimator?.isStarted != false && progressAnimator?.isPaused != true) {
            return
        }

        // The delay is cleared so the cycle starts at once.
        progressAnimator?.startDelay = 0
        progressAnimator?.start()
    }

    private fun stopProgress() {
        // The progress animator is paused rather than cancelled, which lets startProgress run it
        // again; every dot fade is cancelled.
        progressAnimator?.pause()
        dotAnimators.forEach { it.cancel() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isVisible) {
            startProgress()
        }
    }

    override fun onDetachedFromWindow() {
        stopProgress()
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        // The old visibility is read before super changes it; setting the same value again changes
        // nothing else.
        val currentVisibility = getVisibility()
        super.setVisibility(visibility)

        if (currentVisibility == visibility) {
            return
        }

        // Any other value, INVISIBLE or GONE, stops the animation.
        if (visibility == View.VISIBLE) {
            startProgress()
        } else {
            stopProgress()
        }
    }

    /**
     * Rebuilds the dots and animators; the animation restarts only if the bar is attached and
     * visible.
     */
    fun setDotCount(dotCount: Int) {
        this.dotCount = dotCount
        buildDots()
    }
}

@file:JvmName("AnimateFocusScaleKt")

package ru.syreno.tv.utils

import android.animation.TimeInterpolator
import android.content.Context
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

/**
 * Animates both scale axes of the view to [scale].
 */
fun View.animateFocusScale(
    scale: Float,
    duration: Long = 100,
    startDelay: Long = 0,
    interpolator: TimeInterpolator? = null
) {
    animate()
        .scaleX(scale)
        .scaleY(scale)
        .setDuration(duration)
        .setStartDelay(startDelay)
        .setInterpolator(interpolator)
        .start()
}

/**
 * The Kotlin form of FontsKt.applyTextAppearance: the style spans start..end of this text.
 */
fun Spannable.applyTextAppearance(context: Context, @StyleRes styleRes: Int, start: Int, end: Int, flags: Int) =
    FontsKt.applyTextAppearance(this, context, styleRes, start, end, flags)

/**
 * The children of this group in order; empty when it has none.
 */
fun ViewGroup.getChildren(): Iterable<View> = children ?: emptyList()

/**
 * Inflates the layout with this group as its parent (for its layout params) without attaching it;
 * the caller adds the view.
 */
fun ViewGroup.inflateChild(@LayoutRes layoutRes: Int): View = inflateLayout(layoutRes, false)

/**
 * The button grows to [scale] while focused and returns to 1 when focus leaves.
 */
fun View.scaleButtonOnFocus(scale: Float) {
    scaleOnFocusChange(scaleFactor = scale)
}

/**
 * Shows or hides the background gradient view.
 */
fun View.setGradientVisible(visible: Boolean) {
    setVisible(visible)
}

/**
 * Fades the view in or out; it is made visible before a fade-in and hidden after a fade-out.
 */
fun View.setVisibleWithAnimation(visible: Boolean, duration: Long = 200) {
    animate().cancel()
    if (visible) {
        if (!isViewVisible) alpha = 0f
        setVisible(true)
        animateAlpha(1f, duration)
    } else {
        animateAlpha(0f, duration) { setVisible(false) }
    }
}

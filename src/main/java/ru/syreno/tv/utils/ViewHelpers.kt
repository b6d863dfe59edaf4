package ru.syreno.tv.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * The initializer runs on first read without locking, so read the value on one thread only.
 */
fun <T> lazyNoSync(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Inflates the layout with this group as the parent of its layout params, without attaching it.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Scales scaleSrcView with the focus of dstView: up to scaleFactor when dstView gains focus, back
 * to scaleSrcViewOnFocusLoss (1 when that is 0) when it loses it. onAnimationStart is told as the
 * scale starts and onAnimationEnd as it ends, both with dstView and its focus.
 */
fun scaleWithCallbacks(
    dstView: View,
    scaleFactor: Float,
    animationDuration: Long,
    scaleSrcViewOnFocusLoss: Float,
    onAnimationStart: (View, Boolean) -> Unit,
    onAnimationEnd: (View, Boolean) -> Unit,
    scaleSrcView: View,
) {
    val restingScale = if (scaleSrcViewOnFocusLoss == 0f) 1f else scaleSrcViewOnFocusLoss
    val origin = dstView.onFocusChangeListener
    dstView.setOnFocusChangeListener { view, hasFocus ->
        origin?.onFocusChange(view, hasFocus)
        val target = if (hasFocus) scaleFactor else restingScale
        onAnimationStart(dstView, hasFocus)
        scaleSrcView.animate()
            .scaleX(target)
            .scaleY(target)
            .setDuration(animationDuration)
            .withEndAction { onAnimationEnd(dstView, hasFocus) }
            .start()
    }
}

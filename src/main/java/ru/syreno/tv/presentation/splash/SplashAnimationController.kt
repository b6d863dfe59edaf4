/*
 * Drives the splash visuals on two views: a fade on the content and a looping pulse on the halo.
 * The halo set runs two 1000 ms phases of scale, rotation and alpha tracks. In the first phase the
 * halo grows and fades in, and in the second it grows further and fades out, for 2000 ms in all.
 * When the set ends it calls onEndAction. By default that action restarts the set after a 5 s
 * delay, so the halo loops until a caller swaps in another action. The two fade animators are only
 * created here and are started by the caller.
 */
package ru.syreno.tv.presentation.splash

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import androidx.core.animation.addListener
import ru.syreno.tv.utils.EaseInInterpolator
import ru.syreno.tv.utils.EaseOutInterpolator

class SplashAnimationController(content: View, halo: View) {

    /**
     * Read only when the halo set ends, so replacing it takes effect at the end of the current
     * cycle.
     */
    var onEndAction: (() -> Unit)? = null

    /**
     * The content appears between 500 ms and 1000 ms.
     */
    val fadeInAnimator = createFloatAnimator(
        0F, 1F,
        animatorUpdate = content::setAlpha,
        duration = 500L,
        interpolator = EaseInInterpolator.INSTANCE,
        startDelay = 500L,
    )
    val fadeOutAnimator = createFloatAnimator(
        1F, 0F,
        animatorUpdate = content::setAlpha,
        duration = 500L,
        interpolator = EaseOutInterpolator.INSTANCE
    )
    val animatorSet = AnimatorSet().apply {
        val scaleHalo: (Float) -> Unit = { scale ->
            halo.scaleX = scale
            halo.scaleY = scale
        }
        play(
            createFloatAnimator(
                0.6f, 1.1f,
                animatorUpdate = scaleHalo,
                duration = 1000,
                interpolator = EaseInInterpolator.INSTANCE,
            )
        )
        play(
            createFloatAnimator(
                -44f, -40f,
                animatorUpdate = halo::setRotation,
                duration = 1000,
                interpolator = EaseInInterpolator.INSTANCE,
            )
        )
        play(
            createFloatAnimator(
                0f, 1f,
                animatorUpdate = halo::setAlpha,
                duration = 1000,
                interpolator = EaseInInterpolator.INSTANCE,
            )
        )
        // Second phase: its 1000 ms delay starts it just as the first phase ends, so scale goes on
        // from 1.1 to 2 without a jump.
        play(
            createFloatAnimator(
                1.1f, 2f,
                animatorUpdate = scaleHalo,
                duration = 1000,
                interpolator = EaseOutInterpolator.INSTANCE,
                startDelay = 1000L,
            )
        )
        play(
            createFloatAnimator(
                -40f, -34f,
                animatorUpdate = halo::setRotation,
                duration = 1000,
                interpolator = EaseOutInterpolator.INSTANCE,
                startDelay = 1000L,
            )
        )
        play(
            createFloatAnimator(
                1f, 0f,
                animatorUpdate = halo::setAlpha,
                duration = 1000,
                interpolator = EaseOutInterpolator.INSTANCE,
                startDelay = 1000L,
            )
        )
        addListener(onEnd = { onEndAction?.invoke() })
    }

    init {
        // Repeats the halo animation until another end action is set
        onEndAction = {
            animatorSet.apply {
                // Only restarts get this delay; the first start from the fragment runs with none.
                startDelay = 5_000L
                start()
            }
        }
    }

    private fun createFloatAnimator(
        from: Float,
        to: Float,
        animatorUpdate: (Float) -> Unit,
        duration: Long,
        interpolator: Interpolator,
        startDelay: Long = 0,
    ): ValueAnimator = ValueAnimator.ofFloat(from, to).apply {
        // The cast holds because ofFloat yields Float values.
        addUpdateListener { animatorUpdate(it.animatedValue as Float) }
        this.duration = duration
        this.startDelay = startDelay
        this.interpolator = interpolator
    }
}

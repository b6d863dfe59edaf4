package com.yandex.div.core.widget.slider

import android.animation.ValueAnimator
import ru.syreno.tv.presentation.player.timebar.PreviewTimeBar

/**
 * Redraws the time bar on each frame of its preview animation.
 */
class d_2(private val timeBar: PreviewTimeBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        timeBar.invalidate()
    }
}

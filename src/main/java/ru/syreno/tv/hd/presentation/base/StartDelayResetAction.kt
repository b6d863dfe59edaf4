package ru.syreno.tv.hd.presentation.base

import android.animation.AnimatorSet
import kotlin.jvm.internal.Ref

/**
 * Clears the start delay of [animatorSet] once, while [isDelay] is still set.
 */
class StartDelayResetAction(
    val isDelay: Ref.BooleanRef,
    val animatorSet: AnimatorSet
) : () -> Unit {
    override fun invoke() {
        // The shared flag makes only the first call clear the delay; later calls do nothing.
        if (isDelay.element) {
            animatorSet.startDelay = 0L
            isDelay.element = false
        }
    }
}

package com.yandex.passport.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The sign-in screens' error banner. Its animation tells when it has finished, and then runs the
 * actions waiting for the end of it.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Retries what failed, from the banner. */
    fun interface ErrorRetryListener {
        fun onRetry()
    }

    private var animationFinished = true

    private val animationEndListeners = mutableListOf<Function0<*>>()

    companion object {
        @JvmStatic
        fun setAnimationFinished(view: ErrorView, finished: Boolean) {
            view.animationFinished = finished
        }

        @JvmStatic
        fun getAnimationEndListeners(view: ErrorView): List<Function0<*>> = view.animationEndListeners
    }
}

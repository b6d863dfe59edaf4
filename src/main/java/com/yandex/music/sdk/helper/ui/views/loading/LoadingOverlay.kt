/*
 * Shows an animated gradient over a container by drawing it in the container's overlay, and
 * removes it again. show() adds an OffsetDrawable to the overlay and registers a layout listener.
 * Whenever the container's size changes, that listener resizes the drawable and restarts its
 * repeating animator. hide() stops the listener, cancels the animator and removes the drawable.
 * The loading flag guards both methods, so a repeated show() or hide() does nothing and the two
 * calls must alternate.
 */
package com.yandex.music.sdk.helper.ui.views.loading

import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.google.android.exoplayer2.ui.s_2
import com.yandex.music.sdk.helper.utils.listeners.addLayoutChangeListener
import ui.layout.OneShotLayoutListener
import app.drawable.OffsetDrawable
import ru.syreno.zeasn.tv.R

class LoadingOverlay(
    private val context: Context,
    private val container: ViewGroup,
    @ColorInt private val tintColor: Int?
) {

    /**
     * True between show() and hide(). The layout listener also checks it and marks itself fired
     * once loading has ended.
     */
    private var loading = false

    private var drawable: OffsetDrawable? = null

    private var layoutChangeListener: OneShotLayoutListener? = null

    fun show() {
        if (loading) {
            return
        }
        loading = true

        val gradientDrawable =
            context.getDrawable(R.drawable.music_sdk_helper_loading_gradient)!!

        val loadingDrawable = OffsetDrawable(gradientDrawable)
        tintColor?.let(loadingDrawable::setTint)
        drawable = loadingDrawable

        container.overlay.add(loadingDrawable)

        // Restart the gradient animation whenever the container size changes
        var lastWidth = 0
        // Both sizes start at 0, so the first callback with a positive size always builds an
        // animator, while a callback reporting 0×0 is skipped.
        var lastHeight = 0
        layoutChangeListener = container.addLayoutChangeListener(true) {
            if (!loading) {
                it.fired = true
                return@addLayoutChangeListener
            }

            val width = container.width
            val height = container.height
            if (width == lastWidth && height == lastHeight) {
                return@addLayoutChangeListener
            }

            lastWidth = width
            lastHeight = height

            loadingDrawable.animator?.cancel()
            loadingDrawable.animator = null

            // The previous animator is already cancelled at this point, so an empty container
            // keeps no animation until a later positive size arrives.
            if (width <= 0 || height <= 0) {
                return@addLayoutChangeListener
            }

            loadingDrawable.setBounds(0, 0, width, height)

            val gradientWidth = loadingDrawable.bounds.width().toFloat()
            // For a container 300 px wide, the value runs from -300 to 600 over 1500 ms and then
            // starts again from -300.
            val animator = ValueAnimator.ofFloat(-gradientWidth, gradientWidth * 2).apply {
                duration = 1500
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener(s_2(loadingDrawable))
                start()
            }
            loadingDrawable.animator = animator
        }
    }

    fun hide() {
        if (!loading) {
            return
        }
        loading = false

        // Marks the listener fired, as the callback itself does when it finds loading false.
        layoutChangeListener?.fired = true
        layoutChangeListener = null

        drawable?.animator?.cancel()
        drawable?.animator = null

        drawable?.let(container.overlay::remove)
        drawable = null
    }
}

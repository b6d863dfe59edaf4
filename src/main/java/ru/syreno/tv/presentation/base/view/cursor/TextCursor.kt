/*
 * An ImageView that serves as a blinking cursor. It carries an alpha animator that nothing here
 * starts, so callers must start it.
 */
package ru.syreno.tv.presentation.base.view.cursor

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

class TextCursor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * Each fade takes 500 ms, and REVERSE plays it back, so one full blink lasts 1000 ms and
     * repeats without end.
     */
    val cursorAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply {
        duration = 500
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
    }
}

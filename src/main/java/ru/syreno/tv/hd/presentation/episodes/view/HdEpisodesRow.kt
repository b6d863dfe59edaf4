/*
 * Horizontal episode row that remembers an adapter position and resolves it to that item's view on
 * request.
 */
package ru.syreno.tv.hd.presentation.episodes.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View

import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalRow

internal class HdEpisodesRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HdHorizontalRow(context, attrs, defStyleAttr) {

    var focusedPosition: Int? = null
    var groupChanged: ((Int) -> Unit)? = null

    /**
     * A left or right D-pad key clears the remembered position before normal dispatch. After that,
     * getNextFocusedView returns null until focusedPosition is set again.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            focusedPosition = null
        }
        return super.dispatchKeyEvent(event)
    }

    fun getNextFocusedView(): View? {
        return focusedPosition?.let { findViewHolderForAdapterPosition(it)?.itemView }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

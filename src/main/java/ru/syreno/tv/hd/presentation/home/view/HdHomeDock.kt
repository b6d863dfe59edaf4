/*
 * Frame layout that sends leftward focus moves nobody else handled into its navDock child, so
 * pressing left from the content reaches the navigation dock.
 */
package ru.syreno.tv.hd.presentation.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ru.syreno.tv.utils.hasParent
import ru.syreno.zeasn.tv.R

class HdHomeDock : FrameLayout {
    private val navDock: ViewGroup by lazy { findViewById(R.id.navDock) }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Moving left from outside the navigation dock hands focus to the dock.
    override fun dispatchUnhandledMove(focused: View, direction: Int): Boolean {
        // The default handling runs first; the dock is tried only when it reports the move as
        // unhandled.
        if (super.dispatchUnhandledMove(focused, direction)) return true
        if (direction == View.FOCUS_LEFT && !navDock.hasParent(focused)) {
            return navDock.requestFocus()
        }
        // Other directions, and left moves that start inside the dock, stay unhandled.
        return false
    }
}

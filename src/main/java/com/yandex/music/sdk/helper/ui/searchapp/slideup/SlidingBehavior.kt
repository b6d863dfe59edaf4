package com.yandex.music.sdk.helper.ui.searchapp.slideup

import android.view.View
import android.view.ViewGroup

/**
 * The search app's slide-up player sheet: the container it slides in, the height it peeks out
 * with, and a state asked for before the container was there.
 */
class SlidingBehavior {

    var sheetContainer: ViewGroup? = null
    var peekHeight = 0
    var pendingOffset = -1

    fun getContentView(): View = sheetContainer!!.getChildAt(0)

    // The content's top offset in the container when its bottom [visibleHeight] pixels show.
    fun computeOffset(content: View, visibleHeight: Int): Long =
        (sheetContainer!!.height - visibleHeight).toLong()
}

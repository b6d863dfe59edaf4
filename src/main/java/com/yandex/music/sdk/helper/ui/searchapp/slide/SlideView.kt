/*
 * Wraps an inflated layout, forwards clicks on its gap child to an optional callback, and turns a
 * numbered slide state into an offset through an optional SlidingBehavior.
 */
package com.yandex.music.sdk.helper.ui.searchapp.slide

import android.content.Context
import android.view.View
import com.yandex.music.sdk.helper.ui.searchapp.slideup.SlidingBehavior
import ru.syreno.zeasn.tv.R

class SlideView(val context: Context, val view: View) {

    var slidingBehavior: SlidingBehavior? = null
    var clickListener: (() -> Unit)? = null

    /**
     * The gap child is found once at construction; a ClassCastException from the lookup is
     * rethrown as IllegalStateException naming this property.
     */
    private val gapView: View = try {
        view.findViewById<View>(R.id.fragment_music_sdk_gap)
    } catch (e: ClassCastException) {
        throw IllegalStateException("Invalid view binding (see cause) for ${::gapView}", e)
    }

    init {
        gapView.setOnClickListener { clickListener?.invoke() }
    }

    // Offset for state 0, 1 or 2; while the behavior has no container the state is only kept as pending.
    fun computeSlideOffset(pendingState: Int): Long = slidingBehavior?.let { behavior ->
        if (behavior.sheetContainer == null) {
            behavior.pendingOffset = pendingState
            return@let 0L
        }
        // With no behavior the whole call yields 0; with a container, state 0 passes the content's
        // full height, 1 the peek height and 2 zero to computeOffset.
        val viewContent = behavior.getContentView()
        return@let when(pendingState) {
            1 -> {
                // A zero peek height is rejected rather than producing the same offset as state 2.
                if (behavior.peekHeight == 0) throw IllegalArgumentException()
                behavior.computeOffset(viewContent, behavior.peekHeight)
            }
            0 ->
                behavior.computeOffset(viewContent, viewContent.height)
            2 ->
                behavior.computeOffset(viewContent, 0)
            else ->
                throw IllegalArgumentException()
        }
    } ?: 0L
}

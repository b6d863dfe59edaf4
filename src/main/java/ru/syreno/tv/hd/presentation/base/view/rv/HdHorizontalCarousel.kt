/*
 * Carousel that moves focus to neighbouring items on left and right D-pad presses and keeps the
 * focused item aligned. When a child gains focus, the current SelectionAligner adjusts the padding
 * and the list scrolls to that child. The first such scroll is an instant jump, which sets
 * useSmoothScroll; later ones are smooth. focusOnPositionWithoutScroll and
 * scrollToPositionAndAlign jump to a position, then, in a posted step, set the smooth flag and
 * focus the item, which leads into requestChildFocus.
 */
package ru.syreno.tv.hd.presentation.base.view.rv

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View

open class HdHorizontalCarousel : BaseHdHorizontalCarousel {

    open var useSmoothScroll = false

    var selectionAligner: SelectionAligner = SelectionAligner.CenteringAligner

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(context, attrs, defStyle)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val superRes: Boolean = super.dispatchKeyEvent(event)
        // D-pad left and right are handled only if the base class did not consume the event, and
        // only on ACTION_DOWN; if no neighbour is found, the result is false.
        return superRes ||
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        event.action == KeyEvent.ACTION_DOWN && findPreviousChild()?.requestFocus() ?: false
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        event.action == KeyEvent.ACTION_DOWN && findNextChild()?.requestFocus() ?: false
                    }
                    else -> superRes
                }
    }

    /**
     * Scrolls to [position] and focuses its item once it has been laid out.
     */
    open fun focusOnPositionWithoutScroll(position: Int, useSmoothScroll: Boolean = false) {
        scrollToPosition(position)
        // The view holder is looked up only after the jump has run, and the flag given by the
        // caller replaces the current one only then.
        post {
            this.useSmoothScroll = useSmoothScroll
            findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
        }
    }

    /**
     * Scrolls to [adapterPosition] and focuses its item, which the selection aligner then aligns.
     */
    open fun scrollToPositionAndAlign(adapterPosition: Int, animate: Boolean = false) {
        focusOnPositionWithoutScroll(adapterPosition, animate)
    }

    override fun requestChildFocus(child: View, focused: View?) {
        super.requestChildFocus(child, focused)
        selectionAligner.align(child, this)
        // The first focus change jumps instantly and turns smooth scrolling on, so every later
        // focus change animates.
        if (!useSmoothScroll) {
            useSmoothScroll = true
            scrollToPosition(getChildAdapterPosition(child))
        } else {
            smoothScrollToPosition(getChildAdapterPosition(child))
        }
    }

    sealed class SelectionAligner {
        abstract fun align(view: View, carousel: androidx.recyclerview.widget.RecyclerView)
        object NoOpAligner : SelectionAligner() {
            override fun align(view: View, carousel: androidx.recyclerview.widget.RecyclerView) {
            }
        }

        object CenteringAligner : SelectionAligner() {
            override fun align(view: View, carousel: androidx.recyclerview.widget.RecyclerView) {
                // Equal side padding of half the free width lets an item centre; for example, a
                // 1920-wide carousel and a 400-wide item give 760 on each side.
                val verticalPadding = (carousel.width - view.width) / 2
                carousel.setPadding(verticalPadding, carousel.paddingTop, verticalPadding, carousel.paddingBottom)
            }
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}

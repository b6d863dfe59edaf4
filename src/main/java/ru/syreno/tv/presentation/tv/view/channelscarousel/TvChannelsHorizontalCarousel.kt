/*
 * A horizontal TV channel carousel that throttles left and right D-pad presses, scrolls to a
 * position and then either focuses it or only remembers it, and restyles every visible card each
 * time a child takes focus. pendingFocusPosition is the shared state. scrollToPositionAndFocus
 * sets it when it does not focus, and requestChildFocus reads it to pick the scroll direction
 * before overwriting it with the newly focused card's position. requestFocus then uses it to send
 * incoming focus back to that card. Focus work waits for the next layout whenever the carousel is
 * not yet laid out.
 */
package ru.syreno.tv.presentation.tv.view.channelscarousel

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.core.view.ViewCompat
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalCarousel
import ru.syreno.tv.utils.animateAlpha
import ru.syreno.tv.utils.children

class TvChannelsHorizontalCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HdHorizontalCarousel(context, attrs, defStyleAttr) {

    /**
     * Adapter position of the last focused card, or of a card targeted without focus. It is null
     * until first set, and a null value makes the direction UNDEFINED.
     */
    private var pendingFocusPosition: Int? = null
    /**
     * Time in milliseconds of the last accepted left or right press. Example: a press at 1000
     * passes and stores 1000, a repeat at 1100 is consumed, and a press at 1300 passes again.
     */
    private var lastKeyEventTime = 0L
    /**
     * Overrides the base property. scrollToPositionAndFocus sets it to the caller's shouldAnimate
     * flag before moving focus.
     */
    override var useSmoothScroll = true

    init {
        super.setLayoutManager(ChannelsCarouselLayoutManager(context))
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val currentTime = System.currentTimeMillis()
        return if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Нажатия влево/вправо пропускаются не чаще раза в 250 мс, остальные поглощаются
            if (currentTime - lastKeyEventTime >= 250L) {
                if (event.action == KeyEvent.ACTION_DOWN) lastKeyEventTime = currentTime
                super.dispatchKeyEvent(event)
            } else {
                // Key-up events are throttled too, but only presses restart the interval. An up
                // arriving within 250 ms of its down is consumed here.
                true
            }
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * Alignment requests from the base class always focus the target card.
     */
    override fun scrollToPositionAndAlign(position: Int, shouldAnimate: Boolean) {
        scrollToPositionAndFocus(position, shouldAnimate, true)
    }

    /**
     * Jumps to the position first so the target view can be created. If no view is bound at that
     * position after layout, findViewByPosition yields null and the focus request is skipped
     * without error.
     */
    fun scrollToPositionAndFocus(position: Int, shouldAnimate: Boolean, shouldFocus: Boolean) {
        scrollToPosition(position)

        // A view that is laid out with no pending layout request can be queried at once. Otherwise
        // the work is deferred to the next layout pass.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            useSmoothScroll = shouldAnimate
            if (shouldFocus) {
                layoutManager?.findViewByPosition(position)?.requestFocus()
            } else pendingFocusPosition = position
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes the listener run once, so later layouts do not
                    // pull focus back to this position.
                    view.removeOnLayoutChangeListener(this)

                    useSmoothScroll = shouldAnimate
                    if (shouldFocus) {
                        layoutManager?.findViewByPosition(position)?.requestFocus()
                    } else pendingFocusPosition = position
                }
            })
        }
    }

    override fun requestChildFocus(child: View, focused: View?) {
        super.requestChildFocus(child, focused)

        // Direction compares the new focus with the previous one. Example: previous 3 and new 4
        // gives RIGHT, new 2 gives LEFT, and new 3 or no previous position gives UNDEFINED.
        val childPos = layoutManager?.getPosition(child)
        val scrollDirection = if (childPos == null || pendingFocusPosition == null) {
            ChannelViewHolder.ScrollDirection.UNDEFINED
        } else {
            when {
                childPos > pendingFocusPosition!! -> ChannelViewHolder.ScrollDirection.RIGHT
                childPos < pendingFocusPosition!! -> ChannelViewHolder.ScrollDirection.LEFT
                else -> ChannelViewHolder.ScrollDirection.UNDEFINED
            }
        }

        fun applyToChild(view: View) {
            // Children whose holder is not a ChannelViewHolder are left untouched.
            val holder = (getChildViewHolder(view) as? ChannelViewHolder) ?: return
            val isFocused = (view == child)
            val xPos = holder.itemView.left

            // Example with channelWidth 300: an unfocused card whose left edge is at 120 is in the
            // first slot, so it fades to show only the end logo. A card at 300 is outside that
            // slot.
            if (!isFocused && xPos in 0 until holder.channelWidth && scrollDirection == ChannelViewHolder.ScrollDirection.RIGHT) {
                // onRight
                holder.channelLogo.animateAlpha(0f, 200)
                holder.contentContainer.animateAlpha(0f, 200)
                holder.channelLogoEnd.animateAlpha(1f, 200)
            } else if (!isFocused && xPos >= 0 && scrollDirection == ChannelViewHolder.ScrollDirection.LEFT) {
                // onLeft
                holder.animator = holder.contentContainer.animateAlpha(0f, 200)
            } else if (isFocused && xPos < 0 && scrollDirection == ChannelViewHolder.ScrollDirection.LEFT) {
                // onFocused onLeft
                holder.channelLogo.animateAlpha(1f, 200)
                holder.contentContainer.animateAlpha(1f, 200)
                holder.channelLogoEnd.animateAlpha(0f, 200)
            } else if (isFocused && xPos > 0 && scrollDirection != ChannelViewHolder.ScrollDirection.UNDEFINED) {
                // onFocused at right
                holder.contentContainer.animateAlpha(1f, 200)
                // The logos switch at once while only the content fades in.
                holder.channelLogoEnd.alpha = 0f
                holder.channelLogo.alpha = 1f
            } else if (xPos < 0 && scrollDirection == ChannelViewHolder.ScrollDirection.RIGHT) {
                // onEdge at left
                holder.channelLogoEnd.alpha = 1f
                // A card partly past the left edge while moving right shows only the end logo, set
                // without animation.
                holder.contentContainer.alpha = 0f
                holder.channelLogo.alpha = 0f
            } else if (scrollDirection == ChannelViewHolder.ScrollDirection.UNDEFINED) {
                // Cancels a content fade stored by the LEFT branch so it cannot override the fixed
                // alphas set below.
                holder.animator?.cancel()
                // Example with channelWidth 300: a left edge of -50 shows only the end logo, 0 to
                // 299 shows the logo and content, and 300 or more shows only the logo.
                when {
                    xPos < 0 -> {
                        holder.channelLogoEnd.alpha = 1f
                        holder.contentContainer.alpha = 0f
                        holder.channelLogo.alpha = 0f
                    }
                    xPos in 0 until holder.channelWidth -> {
                        holder.channelLogoEnd.alpha = 0f
                        holder.contentContainer.alpha = 1f
                        holder.channelLogo.alpha = 1f
                    }
                    xPos >= holder.channelWidth -> {
                        holder.channelLogoEnd.alpha = 0f
                        holder.contentContainer.alpha = 0f
                        holder.channelLogo.alpha = 1f
                    }
                }
            }
        }

        children?.forEach { view ->
            applyToChild(view)
        }

        // Stored after restyling so the next focus change is compared against this card.
        this.pendingFocusPosition = layoutManager?.getPosition(child)
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // When the pending card is bound, its own requestFocus result is returned, even if that
        // result is false. super is used only when there is no pending position or no bound view
        // for it.
        return pendingFocusPosition?.let { layoutManager?.findViewByPosition(it)?.requestFocus() }
            ?: super.requestFocus(direction, previouslyFocusedRect)
    }
}

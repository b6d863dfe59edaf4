/*
 * Shows an HdBubbleTextView for a view by adding it to the view's root ViewGroup, alone or inside
 * a SnapshotView overlay, and returns a function that detaches it again.
 */
package ru.syreno.tv.hd.presentation.base.view.bubble

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import res.DimensionUtils
import bubble.BubbleRevealTask
import bubble.OneShotFocusListener
import bubble.SnapshotView
import ru.syreno.zeasn.tv.R

fun View.showBubble(
    position: BubblePosition,
    @StringRes textRes: Int,
    @DimenRes offset: Int,
    overlayEnabled: Boolean,
    trackFocus: Boolean = true,
    margin: Int = 0,
    @DimenRes widthRes: Int = R.dimen.hd_bubble_width,
    needToShow: () -> Boolean = { true }
): (() -> Unit)? {
    // Shows nothing and returns null when the root view is not a ViewGroup.
    val container = rootView as? ViewGroup ?: return null
    val bubbleView = HdBubbleTextView(
        this,
        position,
        DimensionUtils.getDimensionPixelSize(context, offset),
        context.getText(textRes),
        margin,
        widthRes
    )
    val bubble = if (overlayEnabled) {
        SnapshotView.create(this, DimensionUtils.getColorCompat(context, R.color.black_60)).apply {
            addView(bubbleView)
        }
    } else {
        bubbleView
    }
    container.addView(bubble)

    var onGlobalFocusChangeListener: OneShotFocusListener? = null
    // needToShow goes only to the posted reveal task, so it has no effect when trackFocus is
    // false.
    if (trackFocus) {
        onGlobalFocusChangeListener = OneShotFocusListener(this, container, bubble)
        post(BubbleRevealTask(needToShow, this, onGlobalFocusChangeListener, container, bubble))
    }

    // The returned function removes the focus listener, if one was made, and then removes the
    // bubble or its overlay from the root.
    return {
        onGlobalFocusChangeListener?.run {
            viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        }
        container.removeView(bubble)
    }
}

package ru.syreno.tv.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A disabled list stops and takes no focus into its items, so the D-pad does not scroll it; its
 * items are still laid out.
 */
fun RecyclerView.setScrollEnabled(enabled: Boolean) {
    if (!enabled) stopScroll()
    descendantFocusability = if (enabled) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
}

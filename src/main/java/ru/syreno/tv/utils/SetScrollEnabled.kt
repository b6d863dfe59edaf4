package ru.syreno.tv.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * A disabled list neither scrolls nor lays out its items until it is enabled again.
 */
fun RecyclerView.setScrollEnabled(enabled: Boolean) {
    suppressLayout(!enabled)
}

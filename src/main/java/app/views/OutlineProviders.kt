package app.views

import android.view.View
import android.view.ViewOutlineProvider

/**
 * Gives the view the outline provider and clips the view to the outline.
 */
fun View.applyOutlineProvider(provider: ViewOutlineProvider) {
    outlineProvider = provider
    clipToOutline = true
}

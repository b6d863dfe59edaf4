/*
 * Picks the second drawable of a pair, whatever the first element holds.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable

object CoverPlaceholderTransform : (Pair<*, Drawable>) -> Drawable {
    override fun invoke(drawables: Pair<*, Drawable>): Drawable = drawables.second
}

/*
 * Returns the given drawable unchanged, as a Drawable-to-Drawable function.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable

object CoverLogoTransform : (Drawable) -> Drawable {
    override fun invoke(drawable: Drawable): Drawable = drawable
}

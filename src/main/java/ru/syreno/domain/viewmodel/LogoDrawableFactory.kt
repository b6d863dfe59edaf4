/*
 * Wraps a loaded drawable in a LogoDrawable, sized by the width and height of the TitleLogo given
 * at construction.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import app.content.model.LogoDrawable
import ru.syreno.data.model.content.TitleLogo

class LogoDrawableFactory (
        private val titleLogo: TitleLogo,
) : (Drawable) -> LogoDrawable {
    override fun invoke(drawable: Drawable): LogoDrawable = LogoDrawable(drawable, titleLogo.width, titleLogo.height)
}

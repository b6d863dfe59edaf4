/*
 * Pairs a loaded drawable with the width and height of the title logo given at construction, which
 * builds the content logo model.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import app.content.HdContentLogo
import ru.syreno.data.model.content.TitleLogo

class TitleLogoMapper(private val titleLogo: TitleLogo) : (Drawable) -> HdContentLogo {

    override fun invoke(logo: Drawable) = HdContentLogo(
        logo,
        titleLogo.width,
        titleLogo.height
    )
}

/*
 * Sets an image view's content to a drawable that draws the logo icon followed by a line of text,
 * but only when the logo text experiment is on. setLogoText chooses the text, and LogoDrawable
 * measures it once at construction. The drawable then lays out the icon and text in draw and
 * reports their combined size as its intrinsic dimensions.
 */
package com.yandex.passport.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.yandex.passport.R
import com.yandex.passport.hosts.ViewUtils
import com.yandex.passport.internal.preferences.FrozenExperiments

object LogoTextHelper {
    /**
     * Maps a host app's package name to its logo text resource; unlisted packages get the default
     * text.
     */
    private val logoTextByPackage: Map<String, Int> =
        mapOf(
            "ru.yandex.music" to R.string.passport_logo_text_music
        )

    /**
     * Shows the logo with [text]; a blank text falls back to the host app's logo text or the default one.
     */
    @JvmStatic
    fun setLogoText(frozenExperiments: FrozenExperiments, imageView: ImageView, text: String?) {
        // With the experiment off, the view keeps whatever drawable it already had.
        if (!frozenExperiments.isLogoTextEnabled()) {
            return
        }

        val packageName = imageView.context.packageName
        val finalText = if (text.isNullOrBlank()) {
            imageView.context.resources.getString(
                logoTextByPackage[packageName] ?: R.string.passport_default_logo_text
            )
        } else {
            text
        }
        imageView.setImageDrawable(LogoDrawable(imageView.context, finalText))
    }

    class LogoDrawable(context: Context, private val text: String) : Drawable() {
        private val icon = ViewUtils.getDrawableByAttr(context, context.theme, R.attr.passportIcLogoYa, R.drawable.passport_icon_yandex_ru_big)!!
        private val iconSize: Float = context.resources.getDimension(R.dimen.passport_logo_icon_size)
        private val typeface = ResourcesCompat.getFont(context, R.font.ya_medium)
        private val textSize: Float = context.resources.getDimension(R.dimen.passport_text_size_logo)
        private val textColor = ViewUtils.getColorByAttr(context.theme, android.R.attr.textColorPrimary, R.color.passport_black)
        private val paint: Paint
        private val textBounds = Rect()
        private val spaceWidth: Float

        init {
            paint = Paint()
            paint.color = textColor
            paint.textSize = textSize
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            paint.textAlign = Paint.Align.LEFT
            paint.typeface = typeface

            // One space width is the gap between icon and text, and it is reused as right padding
            // in the intrinsic width.
            spaceWidth = paint.measureText(" ")
            paint.getTextBounds(text, 0, text.length, textBounds)

            // The glyph bounds are replaced by the font's ascent and descent, so the height is the
            // same whatever the text. Ascent is negative, so top lies above the baseline.
            textBounds.top = paint.ascent().toInt()
            textBounds.bottom = paint.descent().toInt()
        }

        override fun draw(canvas: Canvas) {
            icon.setBounds(0, 0, iconSize.toInt(), iconSize.toInt())
            icon.draw(canvas)

            // Shifts past the icon and the gap, then down so the text block is centred on the
            // icon: a 48 px icon and 20 px text height give a 14 px offset.
            canvas.translate(iconSize + spaceWidth, ((iconSize - textBounds.height()) / 2).toFloat())
            // Drawing at minus top puts the baseline one ascent below the shifted origin, so the
            // text's top sits at that origin.
            canvas.drawText(text, 0f, -textBounds.top.toFloat(), paint)
        }

        override fun getIntrinsicHeight(): Int {
            return maxOf(iconSize.toInt(), textBounds.height())
        }

        override fun getIntrinsicWidth(): Int {
            return (2 * spaceWidth + textBounds.width() + iconSize).toInt()
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }
}

/*
 * Builds a full-width search button by inflating its layout into this FrameLayout, adding 16 dp
 * side padding, tinting the label's compound drawables with the theme's search accent color, and
 * giving the inner button rounded, clipped corners. Clicks on the inner button are passed to
 * whichever Actions is assigned when the click happens.
 */
package com.yandex.music.sdk.helper.ui.navigator.catalog.search

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.di2.ViewUtilsKt
import app.ui.player.ThemeExtKt
import ru.syreno.zeasn.tv.R
import ui.outline.RoundRectOutlineProvider

class SearchButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(ThemeExtKt.`wrapWithTheme$default`(context, null, 1), attrs, defStyleAttr) {

    /**
     * Looked up lazily. It is first read inside init after inflate, so it finds the inflated
     * child. A child of the wrong type fails with an IllegalStateException that carries the cast
     * error.
     */
    private val button: ViewGroup by lazy {
        try {
            findViewById<View>(R.id.navi_catalog_search_button) as ViewGroup
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for ${::button}", e)
        }
    }
    private val buttonText: TextView by lazy {
        try {
            findViewById<View>(R.id.navi_catalog_search_button_content) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for ${::buttonText}", e)
        }
    }

    var actions: Actions? = null

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(this.context, R.layout.music_sdk_helper_view_native_navi_catalog_search_button, this)

        with(ViewUtilsKt.dpToPx(context, 16)) { setPadding(this, 0, this, 0) }

        // Tint the text's compound drawables with the theme's search accent color
        ThemeExtKt.resolveAttrData(this.context, R.attr.music_sdk_helper_search_accent_color).apply {
            // SRC_ATOP paints the accent color only where the drawable is opaque, so each icon
            // keeps its shape.
            val filter = PorterDuffColorFilter(this, PorterDuff.Mode.SRC_ATOP)
            buttonText.compoundDrawablesRelative.filterNotNull().forEach { it.colorFilter = filter }
        }

        button.apply {
            clipToOutline = true
            outlineProvider = RoundRectOutlineProvider.withRadiusDp(8)
            // actions is read on each click, so it can be set after construction. While it is
            // null, a click does nothing.
            setOnClickListener { actions?.onClick() }
        }
    }

    interface Actions {
        fun onClick()
    }
}

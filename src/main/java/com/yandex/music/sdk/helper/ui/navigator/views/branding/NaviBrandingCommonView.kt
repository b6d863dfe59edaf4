/*
 * Paints the given root with a background color resolved from the theme, and sends clicks on any
 * of the optional settings, back and close buttons to one shared onChanged callback.
 */
package com.yandex.music.sdk.helper.ui.navigator.views.branding

import android.view.View
import ru.syreno.zeasn.tv.R
import app.ui.player.ThemeExtKt

class NaviBrandingCommonView(
    root: View,
    settingsButton: View? = null,
    val closeButton: View? = null,
    val backButton: View? = null,
    val onChanged: () -> Unit = { }
) {
    init {
        root.apply {
            setBackgroundColor(ThemeExtKt.resolveAttrData(context, R.attr.music_sdk_helper_background))
        }

        // Buttons passed as null are skipped by the safe calls, and the default onChanged does
        // nothing.
        settingsButton?.setOnClickListener { onChanged() }
        backButton?.setOnClickListener { onChanged() }
        closeButton?.setOnClickListener { onChanged() }
    }
}

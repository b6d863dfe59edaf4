package com.yandex.passport.internal.ui.widget

import android.content.Context
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.ui.widget.PassportThemeKt

/**
 * The theme to show: FOLLOW_SYSTEM becomes LIGHT or DARK after the system's night mode.
 */
fun PassportTheme.resolveSystem(context: Context): PassportTheme = PassportThemeKt.resolveSystem(this, context)

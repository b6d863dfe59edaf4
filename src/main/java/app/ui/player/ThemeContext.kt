package app.ui.player

import android.content.Context
import com.yandex.music.sdk.helper.api.ui.MusicUiTheme

// ThemeExtKt's helpers in the extension form the helper views call them in; wrapWithTheme takes
// the SDK's current theme.
fun Context.wrapWithTheme(): Context = ThemeExtKt.`wrapWithTheme$default`(this, null, 1)

fun MusicUiTheme.getThemeStyleRes(): Int = ThemeExtKt.getThemeStyleRes(this)

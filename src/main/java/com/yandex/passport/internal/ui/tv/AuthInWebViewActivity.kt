/*
 * Shows a WebView-based relogin fragment full-screen. createIntent stores WebViewProperties in the
 * extras, and onCreate rebuilds them, applies their theme and places the fragment in the content
 * view on first creation.
 */
package com.yandex.passport.internal.ui.tv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CheckResult
import com.yandex.passport.internal.parcel.WebViewProperties
import com.yandex.passport.ui.common.BaseActivity2
import com.yandex.passport.internal.ui.relogin.ReloginFragmentFactory
import com.yandex.passport.ui.widget.PassportThemeKt.toParanjaTheme

class AuthInWebViewActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing extras end with an IllegalStateException carrying this message.
        val extras = intent.extras ?: error("Required value was null.")
        val properties = WebViewProperties.fromBundle(extras)
        // The theme is set before super.onCreate, so views created during creation already use it.
        setTheme(toParanjaTheme(properties.theme, this))
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    android.R.id.content,
                    ReloginFragmentFactory.create(properties),
                    ReloginFragmentFactory.fragmentTag()
                )
                .commitAllowingStateLoss()
        }
    }

    companion object {
        @CheckResult
        fun createIntent(context: Context,
                         properties: WebViewProperties): Intent {
            return Intent(context, AuthInWebViewActivity::class.java)
                .apply { putExtras(properties.toBundle()) }
        }
    }
}

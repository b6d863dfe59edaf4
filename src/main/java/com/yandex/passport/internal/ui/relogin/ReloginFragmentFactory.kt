package com.yandex.passport.internal.ui.relogin

import androidx.fragment.app.Fragment
import com.yandex.passport.internal.parcel.WebViewProperties

/**
 * Makes the TV's sign-in page: the page with the QR code in a WebView.
 */
object ReloginFragmentFactory {

    @JvmStatic
    fun create(properties: WebViewProperties): Fragment =
        QrOnTvFragment().apply { arguments = properties.toBundle() }

    @JvmStatic
    fun fragmentTag(): String = QrOnTvFragment::class.java.name
}

/*
 * Shows the user agreement through BaseInfoActivity, with agreement layouts, no WebViewClient and
 * a style header built from resource fonts and dimensions. onCreate lets the base class build the
 * renderer first, then observes the agreement text live data with a DispatchingObserver bound to
 * this activity.
 */
package ru.syreno.tv.presentation.user

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.android.res.getSpDimension
import observers2.DispatchingObserver
import ru.syreno.domain.viewmodel.UserAgreementViewModel
import ru.syreno.tv.utils.FontsKt.buildFontFaceCss
import ru.syreno.zeasn.tv.R
import ru.syreno.tv.utils.createActivityHost

class UserAgreementActivity : BaseInfoActivity() {

    lateinit var viewModel: UserAgreementViewModel

    @LayoutRes
    override fun getLayoutId() = R.layout.activity_agreement

    @IdRes
    override fun getContainerId() = R.id.contentContainer

    @LayoutRes
    override fun getWebViewId() = R.layout.layout_agreement_web_view

    @LayoutRes
    override fun getTextViewId() = R.layout.layout_agreement_text_view

    val fragmentHost by lazy { createActivityHost(R.id.agreementRoot) }

    override fun getWebViewClient(): WebViewClient? {
        return null
    }

    /**
     * Builds a head element with a style block. It declares the font families 'title' and 'text'
     * and sets white body text. Sizes and margins are CSS px values taken from sp dimensions and
     * truncated by toInt, so 17.9 becomes 17. h2 gets h1Margin above it and textMargin below it.
     */
    override fun getHeader(): String {
        val header = buildFontFaceCss(this, R.font.license_agreement_title, "title")
        val text = buildFontFaceCss(this, R.font.license_agreement_text, "text")
        val h1Size = getSpDimension(R.dimen.agreement_title_size).toInt()
        val h2Size = getSpDimension(R.dimen.agreement_subtitle_size).toInt()
        val textSize = getSpDimension(R.dimen.agreement_text_size).toInt()
        val h1Margin = getSpDimension(R.dimen.agreement_title_margin).toInt()
        val textMargin = getSpDimension(R.dimen.agreement_text_margin).toInt()
        return "<head><style type=\"text/css\">" + text + header +
            "body{color: #fff;}" +
            "h1{font-family: 'title'; font-weight: 600; font-size: ${h1Size}px; letter-spacing: -0.5px; margin: 0}" +
            "h2{font-family: 'title'; font-weight: 600; font-size: ${h2Size}px; margin: ${h1Margin}px 0 ${textMargin}px 0; padding: 0}" +
            "p{font-family: 'text'; font-size: ${textSize}px; opacity: 0.8; margin: 0; padding: 0}" +
            "</style></head> "
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Calling super first means the renderer already exists when the observer is registered.
        super.onCreate(savedInstanceState)
        viewModel.agreementTextLiveData.observe(this, DispatchingObserver(this))
    }

}

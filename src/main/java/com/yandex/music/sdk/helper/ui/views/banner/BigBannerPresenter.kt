/*
 * Fills or clears a BigBannerView according to the user state's current banner config. The view
 * and the user API are assigned from outside, and bannerListener is one stored lambda that calls
 * showBanner. When a config exists, each call stores the banner text and reports a show to
 * BannerScreen, even with no view attached, then rebuilds the view from scratch. Without a config,
 * it clears the text, the children and the vertical padding.
 */
package com.yandex.music.sdk.helper.ui.views.banner

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import banner.BannerScreen
import com.yandex.music.sdk.helper.MusicSdkUiImpl
import music.user.MusicUserApi
import ru.syreno.zeasn.tv.R

class BigBannerPresenter(private val context: Context) {

    var playerState: MusicUserApi? = null
    var bannerView: BigBannerView? = null
    var bannerText: String? = null
    val bannerListener: () -> Unit = { showBanner() }
    val analytics = BannerScreen()

    fun showBanner() {
        val config = MusicSdkUiImpl.userState.currentBanner
        if (config != null) {
            val text = context.getString(config.bigBanner.idRes)
            // False when either the user API or its current user is null; the login flag is what
            // gets reported.
            val isSubscribed = playerState?.currentUser?.isLoggedIn ?: false
            bannerText = text
            analytics.reportBannerShow(isSubscribed, text)
            bannerView?.also {
                val resource = config.bigBanner
                // Children are removed before inflating, so repeated calls replace the layout
                // instead of stacking copies.
                it.removeAllViews()
                View.inflate(it.context, R.layout.music_sdk_helper_view_big_banner_subscribe, it)
                val offset = it.internalOffset
                it.setPadding(it.paddingLeft, offset, it.paddingRight, offset)
                // actions is read at click time, so handlers assigned after showBanner still fire;
                // with none set, the click does nothing.
                it.findViewById<View>(R.id.view_music_sdk_big_banner_subscribe_close).setOnClickListener { _ -> it.actions?.onClose() }
                it.findViewById<TextView>(R.id.view_music_sdk_big_banner_subscribe_title).also { title ->
                    title.text = HtmlCompat.fromHtml(it.resources.getString(resource.titleRes), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                // Here it is the subtitle TextView, shadowing the banner view.
                it.findViewById<TextView>(R.id.view_music_sdk_big_banner_subscribe_subtitle).also {
                    it.setText(resource.subtitleRes)
                }
                it.findViewById<TextView>(R.id.view_music_sdk_big_banner_subscribe_button).also { button ->
                    button.setOnClickListener { _ -> it.actions?.onSubscribe() }
                    button.setText(resource.buttonRes)
                }
            }
        } else {
            bannerText = null
            bannerView?.also { it.removeAllViews(); it.setPadding(it.paddingLeft, 0, it.paddingRight, 0) }
        }
    }

}

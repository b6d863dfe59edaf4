/*
 * Fills or clears a SmallBannerView from the user state's current banner config, following the
 * same steps as BigBannerPresenter: store the text, report the show, then rebuild the view if one
 * is attached. It also switches the view between a fixed banner height with its background and
 * WRAP_CONTENT height when clearing. It wires only a subscribe button.
 */
package com.yandex.music.sdk.helper.ui.views.banner

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import banner.BannerScreen
import com.yandex.music.sdk.helper.MusicSdkUiImpl
import music.user.MusicUserApi
import ru.syreno.zeasn.tv.R

class SmallBannerPresenter(private val context: Context) {

    var playerState: MusicUserApi? = null
    var bannerView: SmallBannerView? = null
    var bannerText: String? = null
    val bannerListener: () -> Unit = { showBanner() }
    val analytics = BannerScreen()

    fun showBanner() {
        val config = MusicSdkUiImpl.userState.currentBanner
        if (config != null) {
            val text = context.getString(config.bigBanner.idRes)
            val isSubscribed = playerState?.currentUser?.isLoggedIn ?: false
            bannerText = text
            analytics.reportBannerShow(isSubscribed, text)
            bannerView?.also {
                val resource = config.smallBanner
                it.removeAllViews()
                View.inflate(it.context, R.layout.music_sdk_helper_view_small_banner_subscribe, it)
                val offset = it.internalOffset
                it.setPadding(it.paddingLeft, offset, it.paddingRight, offset)

                // Reads the view's existing params, so the view must already have them.
                // Reassigning them makes the new height take effect, because changing the field
                // alone requests no layout.
                val params = it.layoutParams
                params.height =
                        it.context.resources.getDimensionPixelSize(R.dimen.music_sdk_helper_small_banner_height)
                it.layoutParams = params
                it.setBackgroundResource(R.drawable.music_sdk_helper_background_small_banner_subscribe)

                // Here it is the TextView, shadowing the banner view.
                it.findViewById<TextView>(R.id.view_music_sdk_small_banner_subscribe_text).also {
                    it.setText(resource.titleRes)
                }
                it.findViewById<TextView>(R.id.view_music_sdk_small_banner_subscribe_button).also { button ->
                    button.setOnClickListener { _ -> it.actions?.onSubscribe() }
                    button.setText(resource.buttonRes)
                }
            }
        } else {
            bannerText = null
            bannerView?.also {
                it.removeAllViews()
                it.setPadding(it.paddingLeft, 0, it.paddingRight, 0)

                val params = it.layoutParams
                // Restores content height so the emptied view collapses to its padding, which was
                // just set to zero.
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                it.layoutParams = params
            }
        }
    }
}

/*
 * Reacts to like updates and branding clicks for an optional SearchBrandingView: a LIKE event sets
 * hasLikes and refreshes the dot, a My Music click clears it, and both clicks report analytics and
 * call onResult with true.
 */
package com.yandex.music.sdk.helper.ui.searchapp.views.branding

import com.yandex.music.sdk.api.ixridex.LikeUpdateEventListener
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEvent
import music.like.LikeController

class SearchBrandingPresenter(val onResult: (needActivate: Boolean) -> Unit) {

    var view: SearchBrandingView? = null

    var searchState: LikeController? = null

    /**
     * Built on the first click report, so no BigPlayerEvent exists until a branding click happens.
     */
    private val bigPlayerEvent = lazy { BigPlayerEvent() }

    val likeListener = object : LikeUpdateEventListener {
        override fun onLikeStateChanged(misaLixId: String, state: LikeUpdateEventListener.LikeState) {
            when (state) {
                // Only LIKE changes the view; other states and onUpdate leave it as it is.
                LikeUpdateEventListener.LikeState.LIKE -> {
                    view?.hasLikes = true
                    view?.updateDot()
                }
                else -> {
                }
            }
        }

        override fun onUpdate() {
        }
    }

    val brandingListener = object : SearchBrandingView.BrandingClickListener {
        override fun onMyMusicClick() {
            bigPlayerEvent.value.reportMyMusic()
            view?.hasLikes = false
            view?.updateDot()
            onResult(true)
        }

        override fun onLogoClick() {
            bigPlayerEvent.value.reportLogo()
            onResult(true)
        }
    }

}

/*
 * Keeps a radio description's title label and quality button in step with the current station, the
 * signed-in user and the playback quality. It also forwards taps on the HQ control to playback.
 * Callers assign the collaborators as nullable properties and register the public listener objects
 * themselves. Until the collaborators are set, the handlers skip their work through safe calls. A
 * user change or a quality change recomputes the button from both values, reading whichever one
 * was not supplied from playbackState or contentControl.
 */
package com.yandex.music.sdk.helper.ui.views.radio_description

import android.content.Context
import android.view.View
import com.yandex.music.sdk.api.content.control.ContentControl
import com.yandex.music.sdk.api.content.control.ContentControl.Quality
import com.yandex.music.sdk.helper.MusicSdkUiImpl
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEvent
import app.playback.control.QualityListener
import app.playerui.ClickListener
import app.zalrovel.ZalroVelView
import radio.CurrentStationListener
import radio.PlayerState
import app.radio.CurrentStationSource
import com.yandex.music.sdk.api.playercontrol.player.Player
import ru.syreno.zeasn.tv.R
import music.user.MusicUserApi
import music.user.User2
import music.user.UserObserver

/**
 * Presents the common part of a radio station description: the station title and the HQ button.
 */
internal class RadioDescriptionCommonPresenter(private val context: Context) {

    var views: ZalroVelView? = null
    var playerState: PlayerState? = null
    var contentControl: ContentControl? = null
    var playbackState: MusicUserApi? = null

    /**
     * Built on the first HQ change, not when the presenter is constructed.
     */
    private val bigPlayerEvent = lazy { BigPlayerEvent() }

    private val hqListener = object : ZalroVelView.VisibilityListener {
        override fun onVisibilityChanged(isHq: Boolean) {
            bigPlayerEvent.value.reportHq(isHq)
            contentControl?.apply {
                quality = if (isHq) Quality.HIGH else Quality.NORMAL
            }
            // Passes the localized on or off message for the new HQ state to the storage's
            // onResult.
            MusicSdkUiImpl.getStorage().onResult(context.getString(if (isHq) R.string.music_sdk_helper_toast_hq_on else R.string.music_sdk_helper_toast_hq_off))
        }
    }
    val userObserver = object : UserObserver {
        // The quality argument falls back to contentControl.quality.
        override fun onUserChanged(user: User2?) = updateQualityButtonState(user)
    }
    val qualityListener = object : QualityListener {
        // The user argument falls back to playbackState.currentUser.
        override fun onQualityChanged(quality: Quality) = updateQualityButtonState(quality = quality)
    }
    val currentStationListener = object : CurrentStationListener {
        override fun onCurrentStationChanged(currentStation: CurrentStationSource) {
            views?.label?.text = currentStation.station.title
        }

        override fun onPlayerActionsChanged(actions: Player.PlayerActions) = Unit
    }

    private fun updateQualityButtonState(
        user: User2? = playbackState?.currentUser,
        quality: Quality? = contentControl?.quality
    ) {
        views?.apply {
            val isHq = quality == Quality.HIGH
            // A new listener is attached on each update, so it always holds the current isHq
            // value.
            button?.setOnClickListener(ClickListener(this, isHq))
            button?.isActivated = isHq
            // The button is shown only when the user is Plus and zalroVelVisible is true; a null
            // user hides it.
            button?.visibility = if (user?.isPlus == true && zalroVelVisible) View.VISIBLE else View.GONE
        }
    }

}

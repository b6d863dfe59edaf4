/*
 * Function object passing the playing flag straight to switchMode.
 */
package com.yandex.music.sdk.helper.ui.playback

internal class SubscribeSwitchMode(val manager: SwitchModeManager) : (Boolean) -> Unit {

    override fun invoke(isPlaying: Boolean) {
        manager.switchMode(isPlaying)
    }
}

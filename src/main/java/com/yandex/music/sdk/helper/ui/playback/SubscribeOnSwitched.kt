/*
 * Function object that forwards a call to the manager's onSwitched, if set.
 */
package com.yandex.music.sdk.helper.ui.playback

internal class SubscribeOnSwitched(val manager: SwitchModeManager) : () -> Unit {

    override fun invoke() {
        manager.onSwitched?.invoke()
    }
}

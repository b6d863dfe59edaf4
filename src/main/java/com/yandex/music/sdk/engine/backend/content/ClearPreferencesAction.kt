/*
 * Function object that, when invoked, clears the radio-settings and player-controls preferences of
 * the control's facade.
 */
package com.yandex.music.sdk.engine.backend.content

internal class ClearPreferencesAction(private val control: BackendContentControl) : () -> Unit {
    override fun invoke() {
        control.facade.run {
            preferences.radioSettings.preferences.clear()
            preferences.playerControlsPreferences.preferences.clear()
        }
    }
}

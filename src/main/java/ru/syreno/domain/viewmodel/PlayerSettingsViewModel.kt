/*
 * Holds the player settings for a settings screen. It turns a chosen option into navigation back
 * to playback with that track index.
 */
package ru.syreno.domain.viewmodel

import app.android.res.Navigator
import app.content.TrackIndex
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.syreno.domain.model.PlayerSettings
import ru.syreno.domain.model.playerdata.PreviousDestination

class PlayerSettingsViewModel(
    playerSettings: PlayerSettings,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val playerSettings: PlayerSettings = playerSettings

    /**
     * The Long index is narrowed with toInt, so values outside Int range wrap. When no navigator
     * was given, nothing happens.
     */
    fun onOptionSelected(index: Long) {
        // clearStack returns to an existing player screen instead of stacking a new one.
        navigator?.navigate(
            "PLAY_CONTENT",
            clearStack = true,
            args = *arrayOf<Any>(
                TrackIndex(index.toInt()),
                PreviousDestination.PLAYER_SETTINGS_VIEW_MODEL_ON_OPTION_SELECTED
            )
        )
    }
}

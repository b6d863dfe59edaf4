/*
 * Channel player view model on top of BaseLicensedContentPlayerViewModel for ChannelPlayerData. It
 * has a protected no-argument constructor that passes null for every dependency and false for the
 * single boolean. Its overrides report no seek bar, no live label, no subtitle, no content URL, no
 * age restriction data and no next item. When playback completes, it steps back through the
 * navigator.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import ru.syreno.domain.model.playerdata.ChannelPlayerData
import ru.syreno.domain.model.playerdata.PlayerData

class ChannelPlayerViewModel protected constructor() : BaseLicensedContentPlayerViewModel<ChannelPlayerData>(
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    false,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null
) {

    override fun getTitle(): String? {
        throw NullPointerException()
    }

    @CallSuper
    override fun resetResumed() {
        super.resetResumed()
        throw NullPointerException()
    }

    override fun onPlaybackEnded() {
        super.onPlaybackEnded()
    }

    /**
     * Leaving the screen on completion happens only if a navigator was set.
     */
    override fun onPlaybackCompleted() {
        navigator?.back()
    }

    override fun onResumePlayback() {
        // Captured before super.onResumePlayback() runs, so the first-resume check reflects
        // wasResumed as it was on entry.
        val isFirstResumed = !wasResumed
        super.onResumePlayback()
        if (isFirstResumed) {
            player.getVideoSessionId()
            throw NullPointerException()
        }
    }

    override fun getAgeRestrictionLiveData(): LiveData<*>? = null

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Returns null whatever isStartNewTorrent is, so no following item is ever offered.
     */
    override fun getNextPlayerData(isStartNewTorrent: Boolean): PlayerData? {
        return null
    }

    override fun getContentUrl(): String? = null

    override fun getFilmId(): String = playerData.filmId

    /**
     * The content id equals the film id, which itself comes from playerData.
     */
    override fun getContentId(): String = filmId

    override fun getSubtitle(): String? {
        return null
    }

    override fun hasSeekBar(): Boolean {
        return false
    }

    override fun hasLiveLabel(): Boolean {
        return false
    }
}

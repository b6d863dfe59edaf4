/*
 * Handles a failed toggle by clearing loading and posting ActionOnPlaylistError with the attempted
 * state, which is the negation of the unchanged isTrackAddedToPlaylist. For example, a failed add
 * of a track not yet in the playlist posts true.
 */
package ru.syreno.domain.viewmodel

import app.callbacks2.PlaylistAction

class MusicDeepdiveViewModelOnAddToPlaylistButtonClick2(
    private val musicDeepdiveViewModel: MusicDeepdiveViewModel
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        val error: Throwable = obj as Throwable
        with(musicDeepdiveViewModel){
            viewState.postValue(getCurrentState().copy(isButtonAddToPlaylistShowLoading = false))
            playlistResult.postValue(PlaylistAction.ActionOnPlaylistError(!getCurrentState().isTrackAddedToPlaylist))
            musicDeepdiveAnalytics.trackErrorRaised(trackId, error)
        }
    }
}

/*
 * Handles a successful playlist toggle, where obj is the new in-playlist flag produced by
 * request.map { !isAdded } in onAddToPlaylistButtonClick. It stores that flag and clears loading.
 * The first time a track is added, while the shown preference is still false, it opens the
 * add-to-playlist full screen and sets the preference; otherwise it posts an ActionOnPlaylist
 * result. Finally it sends a Saved or Deleted event.
 */
package ru.syreno.domain.viewmodel

import app.callbacks2.PlaylistAction
import com.google.android.exoplayer2.ui.m_2
import ru.syreno.data.model.deepdive.MusicDeepdiveFullScreenData
import ru.syreno.data.model.deepdive.MusicDeepdiveFullScreenType

class MusicDeepdiveViewModelOnAddToPlaylistButtonClick1(
    private val musicDeepdiveViewModel: MusicDeepdiveViewModel
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        val isCurrentPlaylist: Boolean = obj as Boolean
        with(musicDeepdiveViewModel){
            viewState.postValue(getCurrentState().copy(
                isTrackAddedToPlaylist = isCurrentPlaylist,
                isButtonAddToPlaylistShowLoading = false
            ))

            if (!musicDeepdiveAddTrackShownPreference.item && isCurrentPlaylist){
                // trackId is not null here, because the click handler returns before it creates
                // this callback when trackId is null.
                fullScreenData.postValue(MusicDeepdiveFullScreenData(MusicDeepdiveFullScreenType.ADD_TO_PLAYLIST, trackId!!))
                musicDeepdiveAddTrackShownPreference.accept(true)
            } else {
                playlistResult.postValue(PlaylistAction.ActionOnPlaylist(isCurrentPlaylist))
            }

            val evgenAnalytics = musicDeepdiveAnalytics.analytics
            val params = LinkedHashMap<String, Any?>()
            params["trackId"] = trackId
            m_2.a(evgenAnalytics, 1, params, "_meta")
            if (isCurrentPlaylist) evgenAnalytics.trackEvent("MusicTrack.Track.Saved", params) else evgenAnalytics.trackEvent("MusicTrack.Track.Deleted", params)
        }
    }
}

/*
 * Drives the playlist and open-in-phone buttons of a track screen through one
 * MusicDeepdiveButtonsState kept in viewState. The constructor works out which buttons are
 * available from the flag holders, the settings, a preference and the device token. It then posts
 * a first state, asks once whether the track is already in the playlist, posts the settings' links
 * and sends a shown event. Every update copies getCurrentState(), so each writer changes only its
 * own fields, and toggle results are handled by the two OnAddToPlaylistButtonClick classes.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import app.analytics.MusicTrackAnalytics
import app.callbacks2.PlaylistAction
import app.featureflags.MusicDeepdiveOpenMusicFlagHolder
import app.featureflags.ProfileChoiceSuppressionFlagHolder
import app.livedata.ValueTrackingLiveData
import app.loaders.GetDeviceInteractorD
import app.loaders.TrackAvailabilityLoader
import app.loaders.TrackLoader
import app.preferences.DeviceTokenPreference
import app.preferences.MusicDeepdiveAddTrackShownPreference
import app.sources.HelperSource
import com.google.android.exoplayer2.ui.m_2
import io.reactivex.Scheduler
import ru.syreno.data.model.deepdive.MusicDeepdiveFullScreenData
import ru.syreno.data.model.deepdive.MusicDeepdiveFullScreenType

class MusicDeepdiveViewModel(
	val trackId: String?,
	val addTrackToPlaylistInteractor: TrackLoader,
	val removeTrackFromPlaylistInteractor: GetDeviceInteractorD,
	val isTrackInPlaylistInteractor: TrackAvailabilityLoader,
	val musicDeepdiveAddTrackShownPreference: MusicDeepdiveAddTrackShownPreference,
	val musicDeepdiveAnalytics: MusicTrackAnalytics,
	musicDeepdiveAddToPlaylistFlag: MusicDeepdiveOpenMusicFlagHolder,
	musicDeepdiveOpenMusicFlag: ProfileChoiceSuppressionFlagHolder,
	deviceTokenPreference: DeviceTokenPreference,
	musicDeepdiveSettingsProvider: HelperSource,
	mainThreadScheduler: Scheduler = hk.a_2.a(),
	workThreadScheduler: Scheduler = xk.a_2.c,
	navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

	/**
	 * The defaults show both buttons with loading on, so an update that leaves a field out keeps
	 * that button visible and loading.
	 */
	data class MusicDeepdiveButtonsState(
		val isTrackAddedToPlaylist: Boolean = false,
		val isButtonAddToPlaylistVisible: Boolean = true,
		val isButtonAddToPlaylistShowLoading: Boolean = true,
		val isButtonOpenInPhoneVisible: Boolean = true,
		val isButtonOpenInPhoneShowLoading: Boolean = true
	)

	fun getCurrentState() = viewState.value ?: MusicDeepdiveButtonsState()
	val viewState = MutableLiveData<MusicDeepdiveButtonsState>()

	val playlistResult = ValueTrackingLiveData<PlaylistAction>()

	val fullScreenData = ValueTrackingLiveData<MusicDeepdiveFullScreenData>()

	val appLinks = ValueTrackingLiveData<List<String>>()

	/**
	 * False when there are no settings, because the Elvis turns a missing settings object into
	 * false, so the flag holder and the settings must both agree.
	 */
	val isOpenMusicAvailable = musicDeepdiveOpenMusicFlag()
		&& (musicDeepdiveSettingsProvider.getMusicDeepdiveSettings()?.isOpenInMusicFullscreenComplete ?: false)
	/**
	 * Needs the flag holder, then either the stored preference or the settings flag, and a null or
	 * blank device token. For example, any non-blank token hides the button whatever the other two
	 * say.
	 */
	val isAddToPlaylistVisible = musicDeepdiveAddToPlaylistFlag()
		&& (musicDeepdiveAddTrackShownPreference.item || musicDeepdiveSettingsProvider.getMusicDeepdiveSettings()?.isAddToPlaylistFullscreenComplete == true)
		&& (deviceTokenPreference.item as String?).isNullOrBlank()

	init {
		if (isAddToPlaylistVisible) {
			// Only the open-in-phone visibility changes here, and both loading flags keep their
			// default true until the playlist check answers.
			viewState.postValue(getCurrentState().copy(isButtonOpenInPhoneVisible = isOpenMusicAvailable))

			// Both outcomes clear both loading flags. Only success writes isTrackAddedToPlaylist,
			// and failure also reports the error together with the track id.
			loadWithDefaultHandlers(
				isTrackInPlaylistInteractor(trackId),
				onNext = { isTrackInPlaylist ->
					viewState.postValue(
						getCurrentState().copy(
							isTrackAddedToPlaylist = isTrackInPlaylist,
							isButtonAddToPlaylistVisible = true,
							isButtonAddToPlaylistShowLoading = false,
							isButtonOpenInPhoneShowLoading = false
						)
					)
				},
				onError = { t ->
					viewState.postValue(
						getCurrentState().copy(
							isButtonAddToPlaylistVisible = true,
							isButtonAddToPlaylistShowLoading = false,
							isButtonOpenInPhoneShowLoading = false
						)
					)
					musicDeepdiveAnalytics.trackErrorRaised(trackId, t)
				}
			)
		} else {
			if(isOpenMusicAvailable) { // показывать только если вторая не показывается
				viewState.postValue(
					getCurrentState().copy(
						isButtonAddToPlaylistVisible = false,
						isButtonAddToPlaylistShowLoading = false,
						isButtonOpenInPhoneVisible = true,
						isButtonOpenInPhoneShowLoading = false
					)
				)
			} else {
				viewState.postValue(
					getCurrentState().copy(
						isButtonAddToPlaylistVisible = false,
						isButtonAddToPlaylistShowLoading = false,
						isButtonOpenInPhoneVisible = false,
						isButtonOpenInPhoneShowLoading = false
					)
				)
			}
		}

		val settings = musicDeepdiveSettingsProvider.getMusicDeepdiveSettings()
		if (settings != null){
			// Links are posted only when settings exist and at least one button can appear, in the
			// fixed order open-in-music foreground, open-in-music background, add-to-playlist
			// background, add-to-playlist foreground.
			if (isOpenMusicAvailable || isAddToPlaylistVisible){
				appLinks.postValue(listOf(settings.openInMusicFullscreenForegroundWithoutQr,
					settings.openInMusicFullscreenBackground,
					settings.addToPlaylistFullscreenBackground,
					settings.addToPlaylistFullscreenForegroundWithoutQr))
			}
		}

		val evgenAnalytics = musicDeepdiveAnalytics.analytics
		/**
		 * The shown event is sent even when trackId is null, in which case the map carries a null
		 * trackId.
		 */
		val params = LinkedHashMap<String, Any?>()
		params["trackId"] = trackId
		m_2.a(evgenAnalytics, 1, params, "_meta")
		evgenAnalytics.trackEvent("MusicTrack.Showed", params)
	}

	/**
	 * Adds the track when it is not in the playlist yet and removes it otherwise; the result is
	 * the track's new state. Without a track id nothing is sent.
	 */
	fun onAddToPlaylistButtonClick() {
		val id = trackId ?: return
		// isAdded is read before the loading update and decides both the request and the mapped
		// result. For example, isAdded = true sends the remove request, and a success then emits
		// false.
		val isAdded = getCurrentState().isTrackAddedToPlaylist
		viewState.postValue(getCurrentState().copy(isButtonAddToPlaylistShowLoading = true))
		val request = if (isAdded) removeTrackFromPlaylistInteractor(id) else addTrackToPlaylistInteractor(id)
		loadWithDefaultHandlers(
			request.map { !isAdded },
			MusicDeepdiveViewModelOnAddToPlaylistButtonClick1(this),
			MusicDeepdiveViewModelOnAddToPlaylistButtonClick2(this)
		)
	}

	fun onOpenInPhoneButtonClick() {
		val id = trackId ?: return
		fullScreenData.postValue(MusicDeepdiveFullScreenData(MusicDeepdiveFullScreenType.OPEN_IN_PHONE, id))
	}
}

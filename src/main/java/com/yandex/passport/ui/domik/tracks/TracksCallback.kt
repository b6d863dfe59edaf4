package com.yandex.passport.ui.domik.tracks

/**
 * Hands the mail apps found to the view model's list.
 */
class TracksCallback(private val viewModel: TracksViewModel) : (List<AccountItem>) -> Unit {
    override fun invoke(tracks: List<AccountItem>) {
        viewModel.tracks.postValue(tracks)
    }
}

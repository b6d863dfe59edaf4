package com.yandex.passport.internal.ui.domik.litereg.username

import com.yandex.passport.internal.ui.domik.LiteTrack

/**
 * Обработка ошибок, возникших во время регистрации
 * @see LiteRegViewModel
 */
class RegErrorHandler(private val viewModel: LiteRegViewModel) : (LiteTrack, Exception) -> Unit {
    override fun invoke(track: LiteTrack, e: Exception) {
        // The exception is mapped to a UI error first; postValue lets this run off the main
        // thread.
        viewModel.errorLiveData.postValue(viewModel.errors.mapError(e))
    }
}

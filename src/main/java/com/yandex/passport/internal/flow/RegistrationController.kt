package com.yandex.passport.internal.flow

import androidx.lifecycle.LiveData
import com.yandex.passport.auth.flow.LoginValidationViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack

/**
 * Checks with the server whether a login may be taken for a new account; each check's outcome
 * comes through [resultLiveData].
 */
interface RegistrationController {

    val resultLiveData: LiveData<LoginValidationViewModel.ValidationState>

    fun processLogin(track: BaseTrack, login: String)
}

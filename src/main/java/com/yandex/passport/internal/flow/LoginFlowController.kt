package com.yandex.passport.internal.flow

import androidx.lifecycle.LiveData
import com.yandex.passport.auth.flow.LoginValidationViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack

/**
 * The check of a login typed on a login screen, and what the screen does next: the check starts
 * with [startLogin], and the step of [stateLiveData]'s result says what the screen does on submit.
 */
interface LoginFlowController {

    enum class Step {
        /** The user is typing; nothing is pending. */
        ENTERING,
        /** The typed login has to be sent for the check. */
        SUBMIT_LOGIN,
        /** A check is running; the screen waits for it. */
        SET_PROCESSING,
        /** The login passed: the screen trims it and goes on. */
        TRIM_AND_SUBMIT
    }

    val stateLiveData: LiveData<LoginValidationViewModel.ValidationResult>

    fun startLogin(track: BaseTrack, login: String)

    fun reset()
}

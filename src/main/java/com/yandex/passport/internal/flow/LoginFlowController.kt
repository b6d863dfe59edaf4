package com.yandex.passport.internal.flow

import androidx.lifecycle.LiveData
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

    /** The check of the typed login as the screen shows it. */
    enum class State(val step: Step) {
        ENTERING(Step.SUBMIT_LOGIN),
        VALIDATING(Step.SET_PROCESSING),
        VALID(Step.TRIM_AND_SUBMIT),
        INVALID(Step.ENTERING)
    }

    /** The state of the check, with the error code an invalid login got. */
    class Result(val state: State, val errorCode: String) {
        val step: Step
            get() = state.step
    }

    val stateLiveData: LiveData<Result>

    fun startLogin(track: BaseTrack, login: String)

    fun reset()
}

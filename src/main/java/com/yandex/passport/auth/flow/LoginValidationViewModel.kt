/*
 * Tracks whether a login entered during registration is valid and publishes each step as LiveData
 * for the login and registration controllers it implements. validateLogin cancels any earlier
 * check, posts PROGRESS and runs RegistrationTask on an executor, with RegistrationSuccessListener
 * and ErrorConsumer as its callbacks. showValidationError turns a failure into INVALID or back
 * into INDETERMINATE. stateLiveData derives a LoginFlowController.Result from every
 * ValidationState, and reset returns to the starting state.
 */
package com.yandex.passport.auth.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.yandex.passport.internal.Logger
import com.yandex.passport.internal.flow.LoginFlowController
import com.yandex.passport.internal.flow.RegistrationController
import com.yandex.passport.async.AvatarSubscription
import com.yandex.passport.async.Task
import com.yandex.passport.api.backend.ClientChooser
import com.yandex.passport.internal.network.exceptions.ApiErrorException
import com.yandex.passport.internal.ui.domik.BaseTrack

class LoginValidationViewModel(val clientChooser: ClientChooser) : BaseViewModel2(), RegistrationController, LoginFlowController {

    private val _validationState = MutableLiveData<ValidationState>()
    val validationState: MutableLiveData<ValidationState>
        get() = _validationState
    override val resultLiveData: LiveData<ValidationState>
        get() = _validationState
    /**
     * Transformations.map recomputes this only while it has an active observer. Each value pairs
     * the result's screen state with the error text; for example, INVALID gives State.INVALID plus
     * the server message.
     */
    override val stateLiveData: LiveData<LoginFlowController.Result> =
        Transformations.map(_validationState) { LoginFlowController.Result(it.result.state, it.validationError) }
    private var validationTask: AvatarSubscription? = null

    init {
        _validationState.value = ValidationState(ValidationResult.INDETERMINATE)
    }

    override fun reset() {
        // Uses value rather than postValue, so this call must run on the main thread and takes
        // effect at once.
        _validationState.value = ValidationState(ValidationResult.INDETERMINATE)
        validationTask?.cancel()
    }

    fun validateLogin(regTrack: BaseTrack, login: String) {
        validationTask?.cancel()
        // Posted rather than set, so this call may come from a background thread.
        _validationState.postValue(ValidationState(ValidationResult.PROGRESS))
        validationTask = Task.fromCallable(RegistrationTask(this, regTrack, login))
            .toExecutorTask()
            .subscribe(RegistrationSuccessListener(this), ErrorConsumer(this))
        addCanceller(validationTask!!)
    }

    override fun processLogin(track: BaseTrack, login: String) = validateLogin(track, login)

    override fun startLogin(track: BaseTrack, login: String) = validateLogin(track, login)

    fun showValidationError(e: Throwable?) {
        if (e is ApiErrorException) {
            // The exception's message becomes the error text that is shown, and it must not be
            // null, or the !! below throws.
            val messageId = e.message
            _validationState.postValue(ValidationState(ValidationResult.INVALID, messageId!!))
        } else {
            _validationState.postValue(ValidationState(ValidationResult.INDETERMINATE))
            Logger.error("Error validate login", e)
        }
    }

    /**
     * Compared by both fields. A state built without an error text carries "unknown error", so the
     * INDETERMINATE states created here all compare equal.
     */
    class ValidationState(val result: ValidationResult, val validationError: String = "unknown error") {

        override fun equals(other: Any?) = when {
            this === other -> true
            other !is ValidationState -> false
            result != other.result -> false
            validationError != other.validationError -> false
            else -> true
        }

        override fun hashCode(): Int {
            var result1 = result.hashCode()
            result1 = 31 * result1 + validationError.hashCode()
            return result1
        }

        override fun toString(): String {
            return "ValidateLoginContainer(result=$result, validationError=$validationError)"
        }
    }

    enum class ValidationResult {
        INDETERMINATE, PROGRESS, VALID, INVALID;

        /** The state a login screen shows for this result. */
        val state: LoginFlowController.State
            get() = when (this) {
                INDETERMINATE -> LoginFlowController.State.ENTERING
                PROGRESS -> LoginFlowController.State.VALIDATING
                VALID -> LoginFlowController.State.VALID
                INVALID -> LoginFlowController.State.INVALID
            }
    }
}

package com.yandex.passport.auth.flow

import com.yandex.passport.account.Clock
import com.yandex.passport.async.AvatarSubscription
import com.yandex.passport.async.Task
import com.yandex.passport.account.sync.LoginHelper
import com.yandex.passport.api.backend.ClientChooser
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.domik.DomikErrors
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.LiteTrack
import java.util.concurrent.TimeUnit

class DomikRouter(private val clientChooser: ClientChooser,
                  private val loginHelper: LoginHelper,
                  private val clock: Clock,
                  private val errors: DomikErrors,
                  private val onSuccess: (LiteTrack, DomikResult) -> Unit,
                  private val onError: (LiteTrack, EventError) -> Unit,
                  private val onRegistrationRequired: (LiteTrack) -> Unit) : BaseViewModel2() {

    private var currentTask: AvatarSubscription? = null

    fun showProgress() {
        loading.postValue(true)
    }

    fun cancelTask() {
        currentTask?.cancel()
    }

    /**
     * True when no task was ever started, or when the current one was cancelled; a task that
     * completed without cancellation still reads as unfinished.
     */
    fun isTaskFinished(): Boolean {
        return currentTask?.isCanceled() ?: true
    }

    fun authorize(currentTrack: LiteTrack) {
        currentTask = addCanceller(Task.runAsync(MagicLinkPollRunnable(this, currentTrack)))
    }

    /**
     * Maps the throwable to an error code before handing it to the error callback.
     */
    private fun handleError(track: LiteTrack, throwable: Throwable) {
        onError(track, errors.exceptionToErrorCode(throwable))
    }

    companion object {
        /**
         * 1000 ms.
         */
        val oneSecondMillis = TimeUnit.SECONDS.toMillis(1)
    }
}

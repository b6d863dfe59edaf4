/*
 * Starts an asynchronous magic-link poll for a track and reports its outcome through the three
 * callbacks given at construction. The companion's static accessors expose the router's private
 * collaborators and callbacks to code outside the class, such as the runnable that authorize
 * builds around this router. The single currentTask subscription is shared by cancelTask,
 * isTaskFinished and isCancelled, so each of them reflects only the poll started most recently.
 */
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
                  private val domikErrors: DomikErrors,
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

    fun isTaskFinished(): Boolean {
        // True when no poll was ever started or when the current one is cancelled; isCancelled, by
        // contrast, gives false when there is no task.
        return currentTask?.isCanceled() ?: true
    }

    fun authorize(currentTrack: LiteTrack) {
        // Stores the subscription that addCanceller returns, so later cancel and status calls act
        // on this poll.
        currentTask = addCanceller(Task.runAsync(MagicLinkPollRunnable(this, currentTrack)))
    }

    private fun handleError(track: LiteTrack, throwable: Throwable) {
        // Turns the throwable into an EventError through domikErrors, then passes it to onError
        // with the same track.
        onError(track, domikErrors.exceptionToErrorCode(throwable))
    }

    companion object {
        /**
         * Equals 1000 milliseconds, so defaults.pollIntervalMillis is 1000.
         */
        val oneSecondMillis = TimeUnit.SECONDS.toMillis(1)

        /**
         * What the poll uses when the server gives no interval of its own.
         */
        @JvmField
        val defaults = Defaults(oneSecondMillis)

        @JvmStatic
        fun getClientChooser(router: DomikRouter) = router.clientChooser

        @JvmStatic
        fun getLoginHelper(router: DomikRouter) = router.loginHelper

        @JvmStatic
        fun getClock(router: DomikRouter) = router.clock

        @JvmStatic
        fun getOnSuccess(router: DomikRouter) = router.onSuccess

        @JvmStatic
        fun getOnError(router: DomikRouter) = router.onError

        @JvmStatic
        fun getOnRegistration(router: DomikRouter) = router.onRegistrationRequired

        /**
         * Whether the poll was cancelled, so that it stops and reports nothing more.
         */
        @JvmStatic
        fun isCancelled(router: DomikRouter) = router.currentTask?.isCanceled() == true

        @JvmStatic
        fun handleError(router: DomikRouter, track: LiteTrack, throwable: Throwable) = router.handleError(track, throwable)
    }

    class Defaults(val pollIntervalMillis: Long)
}

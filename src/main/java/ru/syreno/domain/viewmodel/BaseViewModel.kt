/*
 * Maps authorization and subprofile errors to navigation for the screens built on it.
 * handleError() picks the relevant cause, sends a frozen device token or a required login to
 * AUTHORIZE, and returns true when it handled the error. onSubprofileError() sends a missing
 * subprofile to the profile page of HOME.
 */
package ru.syreno.domain.viewmodel

import io.reactivex.exceptions.CompositeException

import app.android.res.Navigator

import io.reactivex.Scheduler

import ru.syreno.data.exception.AuthRequiredException
import ru.syreno.data.exception.DeviceTokenWasFrozenException
import ru.syreno.data.exception.SubprofileNotFoundException
import ru.syreno.data.model.notification.NotificationModel
import ru.syreno.domain.presentation.PageType

/**
 * Базовая модель для экранов с возможностью перехода по страницам, с учетом ошибок авторизации.
 */
abstract class BaseViewModel(
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseBaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    override fun handleError(error: Throwable, allowBack: Boolean, vararg additionalArgs: Any?): Boolean {
        // For a CompositeException a frozen token wins over a required login whatever their order;
        // e.g. causes [IOException, AuthRequiredException, DeviceTokenWasFrozenException] take the
        // retry path. If neither is found, the composite itself is matched and false is returned.
        val exception = (if (error is CompositeException) {
            error.exceptions?.run {
                find { it is DeviceTokenWasFrozenException } ?: find { it is AuthRequiredException }
            }
        } else {
            error
        }) ?: error

        return when (exception) {
            is DeviceTokenWasFrozenException -> {
                navigateToAuthorizeWithRetry(allowBack, additionalArgs)
                true
            }
            is AuthRequiredException -> {
                navigateToAuthorize(additionalArgs)
                true
            }
            else -> false
        }
    }

    override fun onSubprofileError(error: Throwable, allowBack: Boolean, vararg additionalArgs: Any?) {
        if (error is SubprofileNotFoundException) {
            // PageType.PROFILE is put before the caller's arguments; any other error is ignored.
            navigator?.navigate("HOME", allowBack, args = *arrayOf(PageType.PROFILE, *additionalArgs))
        }
    }

    /**
     * Unlike the retry variant, it passes no allowBack value.
     */
    open fun navigateToAuthorize(args: Array<out Any?>) {
        navigator?.navigate("AUTHORIZE", flags = 8388608, args = *args)
    }

    open fun navigateToAuthorizeWithRetry(allowBack: Boolean, args: Array<out Any?>) {
        navigator?.navigate("AUTHORIZE", allowBack, flags = 8388608, args = *args)
    }

    // Called with the data a home screen is opened with; screens that take it override this.
    protected open fun onNewHomeData(newHomeData: Array<Any?>) {
    }

    /**
     * Opens ALERT with back allowed and the notification as the only argument.
     */
    fun showNotification(notification: NotificationModel) {
        navigator?.navigate("ALERT", true, args = *arrayOf(notification))
    }
}

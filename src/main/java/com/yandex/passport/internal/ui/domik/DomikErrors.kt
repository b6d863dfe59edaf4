package com.yandex.passport.internal.ui.domik

import com.yandex.passport.ui.common.CommonErrors
import com.yandex.passport.ui.common.EventError

/**
 * The errors of the sign-in screens: a failure becomes the code the screen shows.
 */
open class DomikErrors : CommonErrors() {

    fun mapError(e: Throwable): EventError = exceptionToErrorCode(e)

    fun toEventError(e: Throwable): EventError = exceptionToErrorCode(e)

    fun toError(e: Throwable): EventError = exceptionToErrorCode(e)

    fun fromThrowable(e: Throwable): EventError = exceptionToErrorCode(e)

    fun from(e: Throwable): EventError = exceptionToErrorCode(e)

    fun fromException(e: Throwable): EventError = exceptionToErrorCode(e)
}

/*
 * Failure step of an undislike: converts the throwable with IxriDexController.toErrorType and
 * passes the result to the caller's onError.
 */
package com.yandex.music.sdk.ixridex

import api.tracks.IxriDexController

internal class UndislikeErrorHandler(
    private val listener: IxriDexEventListener,
    private val controller: IxriDexController
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        listener.onError(IxriDexController.toErrorType(controller, throwable))
    }
}

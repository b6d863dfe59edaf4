/*
 * Holds a lazily built PassportApiDelegate and the Cancellable contract for tasks that can be
 * stopped.
 */
package com.yandex.plus.pay.model.passport

import android.content.Context

internal class PassportSdkApi(context: Context) {
    val passportApiDelegate = lazy {
        PassportApiDelegate(context)
    }

    fun interface Cancellable {
        fun cancel()
    }
}

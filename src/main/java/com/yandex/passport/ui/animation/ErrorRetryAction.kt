/*
 * Adapts a retry listener into a no-argument function that calls onRetry when invoked.
 */
package com.yandex.passport.ui.animation

import com.yandex.passport.internal.widget.ErrorView

class ErrorRetryAction(val retryListener: ErrorView.ErrorRetryListener) : () -> Unit {

    override operator fun invoke() {
        retryListener.onRetry()
    }
}

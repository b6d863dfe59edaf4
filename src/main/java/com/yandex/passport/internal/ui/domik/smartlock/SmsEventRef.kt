/*
 * When invoked, forwards an SMS event notification to the wrapped listener.
 */
package com.yandex.passport.internal.ui.domik.smartlock

internal class SmsEventRef(private val receiver: SmsEventHolder.SmsEventListener) : () -> Unit {

    override fun invoke() {
        receiver.onGetSmsEvent()
    }

}

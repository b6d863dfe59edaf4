package com.yandex.passport.internal.ui.domik.smartlock

/**
 * Wraps the listener so it can be passed where a no-argument function is expected.
 */
public class SmsEventRef(private val receiver: WebAmSmsReceiver.SmsEventListener) : () -> Unit {

    override fun invoke() {
        receiver.onGetSmsEvent()
    }

}

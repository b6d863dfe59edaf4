/*
 * Function adapter that passes each ready-state flag on to the listener's onReadyEvent.
 */
package com.yandex.passport.internal.ui.domik.smartlock

internal class ReadyEventRef(private val eventListener: SmsEventHolder.SmsEventListener) :
    Function1<Boolean, Unit> {

    override fun invoke(state: Boolean) {
        eventListener.onReadyEvent(state)
    }
}

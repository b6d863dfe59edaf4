/*
 * Posts the code from the owner's smsReceiver to intentResultEvent whenever invoked.
 */
package com.yandex.passport.internal.ui.domik.smartlock

internal class AccountInfoSupplier(private val owner: WebAmViewModel) : Function0<Unit> {
    override fun invoke() {
        owner.intentResultEvent.postValue(owner.smsReceiver.get().smsCode)
    }
}

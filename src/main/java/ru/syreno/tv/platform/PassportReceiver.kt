/*
 * Reacts to an account-removed broadcast. The app switches to no account only when the removed uid
 * equals the currently stored uid. Other actions and a null intent are ignored.
 */
package ru.syreno.tv.platform

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import app.passport.UidHolder as AuthRepository
import app.passport.AccountRepository as IPassportHelper
import ru.Marker
import ru.syreno.tv.presentation.base.BaseBroadcastReceiver

class PassportReceiver : BaseBroadcastReceiver(), Marker {
    @Inject
    lateinit var passportHelper: IPassportHelper

    @Inject
    lateinit var authRepository: AuthRepository

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        when (intent?.action) {
            "com.yandex.passport.client.ACCOUNT_REMOVED" -> {
                // If no uid can be read from the event, nothing changes.
                passportHelper.getUidFromEvent(intent)?.let { uid ->
                    if (authRepository.getUid() == uid) {
                        authRepository.switchAccount(null)
                    }
                }
            }
        }
    }
}

package com.yandex.passport.account.sync

import android.content.Context
import android.content.Intent
import com.yandex.passport.account.Uid
import com.yandex.passport.internal.network.model.AuthArguments

/**
 * Opens the payment confirmation in one of the applications the server allows for it, so the
 * user need not go through the web page.
 */
object PaymentAuthIntents {

    /**
     * The launch intent of the first allowed application installed on the device, addressed to its
     * package and carrying the confirmation's context and the account; null when none is installed.
     */
    fun buildIntent(context: Context, arguments: AuthArguments, uid: Uid): Intent? {
        for (appId in arguments.paymentAuthAppIds) {
            val intent = context.packageManager.getLaunchIntentForPackage(appId) ?: continue
            return intent.setPackage(appId)
                .putExtra("payment_auth_context_id", arguments.paymentAuthContextId)
                .putExtra("uid", uid.value)
        }
        return null
    }
}

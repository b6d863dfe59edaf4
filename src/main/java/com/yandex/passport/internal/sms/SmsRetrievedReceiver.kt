package com.yandex.passport.internal.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.yandex.passport.account.Logger2

/**
 * Receives from Play services the SMS that [SmsReceiver.startSmsRetriever] waits for.
 */
class SmsRetrievedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status
        if (status?.statusCode != CommonStatusCodes.SUCCESS) {
            // The five minutes of the wait ran out without an SMS.
            Logger2.debug("SMS retriever finished with status $status")
            return
        }
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        SmsReceiver(context).onSmsReceived(message)
    }
}

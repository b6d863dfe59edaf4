package com.yandex.passport.internal.sms

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.yandex.passport.account.Logger2
import smsretriever.internal.SmsRetrieverApiImpl
import smsretriever.internal.StartSmsRetrieverOperation

/**
 * Reads the confirmation code from the sign-in SMS. startSmsRetriever asks Play services to hand
 * the next SMS meant for this app to [SmsRetrievedReceiver]; that SMS is kept here and announced
 * with the internal [ACTION_SMS_CODE_RECEIVED] broadcast, after which [smsCode] gives its code.
 */
class SmsReceiver(private val context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * The code of the last SMS received, or null when there was none or it held no code.
     */
    val smsCode: String?
        get() = preferences.getString(KEY_SMS_MESSAGE, null)?.let { parseCode(it) }

    fun startSmsRetriever() {
        // A new wait forgets the SMS of the previous one.
        preferences.edit().remove(KEY_SMS_MESSAGE).apply()
        SmsRetrieverApiImpl(context).doWrite(StartSmsRetrieverOperation())
            .addOnFailureListener { Logger2.error("Failed to start SMS retriever", it) }
    }

    /**
     * Called by [SmsRetrievedReceiver] with the text of the SMS.
     */
    fun onSmsReceived(message: String) {
        preferences.edit().putString(KEY_SMS_MESSAGE, message).apply()
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_SMS_CODE_RECEIVED))
    }

    /**
     * The code of the SMS the user let the app read (the result of the consent screen), or null when
     * the user declined or the SMS held no code.
     */
    fun extractCode(resultCode: Int, data: Intent?): String? {
        if (resultCode != Activity.RESULT_OK) return null
        return data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { parseCode(it) }
    }

    companion object {
        const val ACTION_SMS_CODE_RECEIVED = "com.yandex.passport.internal.SMS_CODE_RECEIVED"
        private const val PREFERENCES = "passport_sms"
        private const val KEY_SMS_MESSAGE = "sms_message"

        // Four to eight digits, which may be split by one hyphen or space: "123456", "123-456".
        private val CODE = Regex("(?<![0-9])([0-9]{2,4})[- ]?([0-9]{2,4})(?![0-9])")

        @JvmStatic
        fun parseCode(message: String): String? =
            CODE.find(message)?.let { it.groupValues[1] + it.groupValues[2] }
    }
}

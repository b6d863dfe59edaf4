/*
 * Reads the SIM operator code from TelephonyManager and splits it into an MCC and MNC pair. It
 * returns null when the code can't be split that way.
 */
package com.yandex.music.sdk.engine

import android.content.Context
import android.telephony.TelephonyManager
import app.pair.StringPair

class SimOperatorProvider(val context: Context): Function0<StringPair?> {
    override fun invoke(): StringPair? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simOperator = telephonyManager.simOperator
        // The SIM operator code is a three-digit MCC followed by an MNC of up to three digits
        if (simOperator != null && simOperator.length >= 3) {
            val mcc = simOperator.substring(0, 3)
            // For "25001" this gives mcc "250" and mnc "01". A code of exactly three characters
            // has no MNC, so the method returns null.
            val mnc = if (simOperator.length >= 4) {
                simOperator.substring(3, simOperator.length)
            } else {
                null
            }

            // A remainder longer than three characters, as in an eight-character code, is
            // rejected, and the method falls through to null.
            if (mcc != null && mnc != null && mnc.length <= 3) {
                return StringPair(mcc, mnc)
            }
        }

        return null
    }
}

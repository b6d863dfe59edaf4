/*
 * Counts down the resend timeout from firstCreationTime on the main looper, passing a title and a
 * busy flag to titleConsumer once a second until the time runs out. The countdown starts during
 * construction, so the first title is delivered before the constructor returns, and cancel stops
 * any further ticks. notifyIfExpired calls onButtonClicked only after the timeout has passed.
 */
package com.yandex.passport.internal.ui.domik.confirmation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.yandex.passport.R
import java.util.concurrent.TimeUnit

class SmsResendTimer(
    private val context: Context,
    private val titleConsumer: (String, Boolean) -> Unit,
    private val firstCreationTime: Long,
    private val onButtonClicked: () -> Unit
) {
    private val handler: Handler = Handler(Looper.getMainLooper())

    // Refreshes the title every second until the resend timeout has passed.
    private val timerRunnable: Runnable = object : Runnable {

        override fun run() {
            val remainingSeconds = computeRemainingSeconds()
            if (remainingSeconds <= 0) {
                titleConsumer(buildTitle(0), false)
            } else {
                titleConsumer(buildTitle(remainingSeconds), true)
                handler.postDelayed(this, 1000)
            }
        }
    }

    init {
        timerRunnable.run()
    }

    fun notifyIfExpired() {
        if (computeRemainingSeconds() <= 0) {
            onButtonClicked()
        }
    }

    fun computeRemainingSeconds(): Int {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Uses elapsedRealtime, so firstCreationTime must come from the same clock. For example,
        // created at 10000 ms and now at 25500 ms gives (10000 + 30000 - 25500) / 1000 = 14
        // seconds after truncation, and past the deadline the result is clamped to 0.
        return Math.max(0, ((firstCreationTime + RESEND_TIMEOUT - elapsedRealtime) / 1000).toInt())
    }

    fun cancel() {
        handler.removeCallbacks(timerRunnable)
    }

    fun buildTitle(seconds: Int): String {
        return if (seconds > 0) {
            context.getString(R.string.passport_reg_use_sms_template, seconds.toString())
        } else {
            context.getString(R.string.passport_reg_use_sms)
        }
    }

    companion object {

        @JvmField
        val RESEND_TIMEOUT = TimeUnit.SECONDS.toMillis(30)
    }
}

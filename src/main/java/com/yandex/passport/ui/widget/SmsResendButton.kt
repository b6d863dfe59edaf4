/*
 * Drives an SMS resend button: a click records the time, runs the supplied callback and starts a
 * 60 second countdown that disables the button and shows the seconds left. Setting lastResendTime,
 * whether from a click or from outside, restarts the countdown only once a resend has been
 * clicked; otherwise it just shows the resend text. saveState and restoreState carry only that
 * clicked flag. cancelResendTimer removes the pending runnable from the main-thread handler.
 */
package com.yandex.passport.ui.widget

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Button
import androidx.annotation.StringRes
import com.yandex.passport.R

class SmsResendButton(
    private val button: Button,
    private val buttonClicked: () -> Unit
) {
    private var resendClicked = false
    var lastResendTime: Long = 0
        set(value) {
            field = value
            updateResendButton()
        }

    @StringRes
    private val placeholderTextRes = R.string.passport_sms_resend_button_placeholder
    @StringRes
    private val resendTextRes = R.string.passport_sms_resend_button

    private val handler = Handler(Looper.getMainLooper())
    private val resendRunnable = BillingTarget(this)

    init {
        button.setOnClickListener { onResendButtonClicked() }
    }

    private fun onResendButtonClicked() {
        resendClicked = true
        // resendClicked must be set first, because this setter reads it to choose between starting
        // the countdown and showing the resend text.
        lastResendTime = SystemClock.elapsedRealtime()
        buttonClicked()
    }

    fun cancelResendTimer() {
        handler.removeCallbacks(resendRunnable)
    }

    fun updateResendButton() {
        if (!resendClicked) {
            button.setText(resendTextRes)
        } else {
            // Restart the countdown from scratch
            handler.removeCallbacks(resendRunnable)
            handler.post(resendRunnable)
        }
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean(KEY_RESEND_CLICKED, resendClicked)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        resendClicked = savedInstanceState?.getBoolean(KEY_RESEND_CLICKED, false) ?: false
    }

    companion object {
        private const val KEY_RESEND_CLICKED = "resend_button_clicked"
        private const val RESEND_DELAY_MILLIS = 60_000L
    }

    /**
     * The countdown after a resend: shows the seconds left once a second, then the resend text
     * again, when the button can be pressed.
     */
    private class BillingTarget(private val owner: SmsResendButton) : Runnable {

        override fun run() {
            // Remaining time uses elapsedRealtime, the same clock the click records.
            val left = owner.lastResendTime + RESEND_DELAY_MILLIS - SystemClock.elapsedRealtime()
            if (left > 0) {
                owner.button.isEnabled = false
                // Rounds up to whole seconds, so 59 001 ms left shows 60 and 1 ms shows 1.
                owner.button.text = owner.button.context.getString(owner.placeholderTextRes, (left + 999) / 1000)
                owner.handler.postDelayed(this, 1000L)
            } else {
                owner.button.isEnabled = true
                owner.button.setText(owner.resendTextRes)
            }
        }
    }
}

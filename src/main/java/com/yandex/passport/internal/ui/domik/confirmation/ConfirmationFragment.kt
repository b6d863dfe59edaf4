package com.yandex.passport.internal.ui.domik.confirmation

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment

/**
 * The registration step where the code sent by SMS to the new phone is entered. The view model
 * checks the code; a new one can be asked for once the resend timeout has passed since the last.
 */
class ConfirmationFragment : BaseDomikFragment<ConfirmationCodeViewModel, RegTrack>() {

    private var codeInput: EditText? = null
    private var resendTimer: SmsResendTimer? = null

    /**
     * When the last code was sent, on the elapsed-realtime clock; kept over recreation.
     */
    private var sentTime = 0L

    override val reporterScreen: DomikStatefulReporter.Screen
        get() = DomikStatefulReporter.Screen.SMS_CODE_ENTRY

    override fun createViewModel(component: PassportComponent): ConfirmationCodeViewModel {
        return domikComponent.confirmationCodeViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sentTime = savedInstanceState?.getLong(KEY_SENT_TIME) ?: SystemClock.elapsedRealtime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        codeInput = view.findViewById(R.id.edit_phone_code)
        view.findViewById<View>(R.id.button_next)?.setOnClickListener { submitCode() }
        val resendButton = view.findViewById<Button>(R.id.button_resend) ?: return
        startTimer(resendButton)
        resendButton.setOnClickListener {
            statefulReporter.reportResendSmsClick()
            resendTimer?.notifyIfExpired()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_SENT_TIME, sentTime)
    }

    override fun onDestroyView() {
        resendTimer?.cancel()
        resendTimer = null
        codeInput = null
        super.onDestroyView()
    }

    private fun startTimer(resendButton: Button) {
        resendTimer?.cancel()
        resendTimer = SmsResendTimer(
            requireContext(),
            { title, busy ->
                resendButton.text = title
                resendButton.isEnabled = !busy
            },
            sentTime
        ) {
            sentTime = SystemClock.elapsedRealtime()
            viewModel.sendSmsCode(currentTrack)
            startTimer(resendButton)
        }
    }

    private fun submitCode() {
        statefulReporter.reportNextPressed()
        viewModel.confirmCode(currentTrack, codeInput?.text?.toString().orEmpty())
    }

    companion object {
        private const val KEY_SENT_TIME = "sms_sent_time"

        @JvmField
        val TAG: String = ConfirmationFragment::class.java.canonicalName!!

        /** The same tag, under the name the registration router reads it by. */
        val tag: String
            get() = TAG

        fun newInstance(regTrack: RegTrack) = baseNewInstance(regTrack) { ConfirmationFragment() }
    }
}

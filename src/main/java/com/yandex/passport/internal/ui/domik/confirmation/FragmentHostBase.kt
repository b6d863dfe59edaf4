package com.yandex.passport.internal.ui.domik.confirmation

import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.widget.Button
import com.yandex.passport.R
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment

/**
 * The screen where the code sent by SMS is entered: the code field, the next button and the resend
 * button, whose title counts down the resend timeout ([SmsResendTimer]). A new code can be asked
 * for once the timeout has passed since the last one.
 */
abstract class FragmentHostBase : BaseDomikFragment<ConfirmationCodeViewModel, RegTrack>() {

    /** The resend button; a layout may have none. */
    class ButtonHolder(val button: Button?)

    /** Starts the timeout again when a new code is sent. */
    inner class RetryController {
        fun onRetry() {
            sentTime = SystemClock.elapsedRealtime()
            startTimer()
        }
    }

    private lateinit var codeViews: ConfirmationCodeViews

    private var buttonHolder = ButtonHolder(null)

    private val controller = RetryController()

    private var resendTimer: SmsResendTimer? = null

    /**
     * When the last code was sent, on the elapsed-realtime clock; kept over recreation.
     */
    private var sentTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sentTime = savedInstanceState?.getLong(KEY_SENT_TIME) ?: SystemClock.elapsedRealtime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        codeViews = ConfirmationCodeViews(view)
        codeViews.codeInput.setOnCodeEnteredListener(CodeInputListener(this))
        view.findViewById<View>(R.id.button_next)?.setOnClickListener { submitCode() }
        buttonHolder = ButtonHolder(codeViews.useSmsButton)
        val checkRetry = CheckRetryAction(this)
        buttonHolder.button?.setOnClickListener { checkRetry() }
        startTimer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_SENT_TIME, sentTime)
    }

    override fun onDestroyView() {
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroyView()
    }

    private fun startTimer() {
        resendTimer?.cancel()
        resendTimer = SmsResendTimer(requireContext(), TitleAndButtonUpdater(this), sentTime, RetryRegistrationAction(this))
    }

    fun checkRetry() {
        statefulReporter.reportResendSmsClick()
        resendTimer?.notifyIfExpired()
    }

    fun getController(): RetryController = controller

    fun getViewModel(): ConfirmationCodeViewModel = viewModel

    @JvmName("getRegTrack")
    fun getCurrentTrack(): RegTrack = currentTrack

    /** This client's screens have no options menu (DomikLayouts): the resend is the button. */
    fun getMenuItem(): MenuItem? = null

    fun getButtonHolder(): ButtonHolder = buttonHolder

    private fun submitCode() {
        statefulReporter.reportNextPressed()
        viewModel.confirmCode(currentTrack, codeViews.code)
    }

    companion object {
        private const val KEY_SENT_TIME = "sms_sent_time"

        @JvmStatic
        fun submitCode(fragment: FragmentHostBase) = fragment.submitCode()

        @JvmStatic
        fun hideKeyboard(fragment: FragmentHostBase) = fragment.hideKeyboard(fragment.codeViews.codeInput)

        @JvmStatic
        fun getNextButton(fragment: FragmentHostBase): Button = fragment.nextButton

        @JvmStatic
        fun getCodeViews(fragment: FragmentHostBase): ConfirmationCodeViews = fragment.codeViews
    }
}

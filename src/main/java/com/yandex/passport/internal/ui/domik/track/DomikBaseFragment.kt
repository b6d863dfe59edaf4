package com.yandex.passport.internal.ui.domik.track

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.ui.widget.SingleEventLiveData

/**
 * The screen where the code sent by SMS is entered. The view model, a [Callback], checks the code
 * and sends a new one on request; each answer of the server comes back through its result data.
 */
abstract class DomikBaseFragment<V : DomikBaseViewModel, T : BaseTrack> : BaseDomikFragment<V, T>() {

    var codeInput: EditText? = null

    /**
     * The answer of the server to the last request for a code.
     */
    var phoneConfirmationResult: PhoneConfirmationResult? = null

    open val statefulScreen: DomikStatefulReporter.Screen
        get() = super.getStatefulReporterScreen()

    override fun getStatefulReporterScreen(): DomikStatefulReporter.Screen = statefulScreen

    @Suppress("UNCHECKED_CAST")
    private val callback: Callback<T>
        get() = viewModel as Callback<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneConfirmationResult = requireArguments().getParcelable(KEY_PHONE_CONFIRMATION_RESULT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        codeInput = view.findViewById(R.id.edit_phone_code)
        view.findViewById<View>(R.id.button_next)?.setOnClickListener { submitCode() }
        view.findViewById<View>(R.id.button_resend)?.setOnClickListener { requestCode() }
        callback.resultLiveData.observe(viewLifecycleOwner) { result -> phoneConfirmationResult = result }
    }

    override fun onDestroyView() {
        codeInput = null
        super.onDestroyView()
    }

    fun submitCode() {
        statefulReporter.reportNextPressed()
        callback.processTrackWithCode(currentTrack, codeInput?.text?.toString().orEmpty())
    }

    fun requestCode() {
        statefulReporter.reportResendSmsClick()
        callback.processTrack(currentTrack)
    }

    /**
     * A view model that sends the code for a track and checks the code entered.
     */
    interface Callback<T : BaseTrack> {
        val resultLiveData: SingleEventLiveData<PhoneConfirmationResult>

        fun processTrack(track: T)

        fun processTrackWithCode(track: T, code: String)
    }

    /**
     * The same, for view models that call its steps a resend and a check.
     */
    interface ResendListener<T : BaseTrack> : Callback<T> {
        fun resendSms(track: T)

        fun verifySmsCode(track: T, smsCode: String)

        override fun processTrack(track: T) = resendSms(track)

        override fun processTrackWithCode(track: T, code: String) = verifySmsCode(track, code)
    }

    companion object {
        const val KEY_PHONE_CONFIRMATION_RESULT = "phone_confirmation_result"
    }
}

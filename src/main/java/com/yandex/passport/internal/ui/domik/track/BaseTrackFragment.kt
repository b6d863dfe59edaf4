package com.yandex.passport.internal.ui.domik.track

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.ui.common.EventError

/**
 * The screen where a phone number is entered. The next button hands the number on; a screen that
 * requires the number rejects it empty.
 */
abstract class BaseTrackFragment<V : DomikBaseViewModel, T : BaseTrack> : BaseDomikFragment<V, T>() {

    lateinit var editPhone: EditText

    lateinit var messageView: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        editPhone = view.findViewById(R.id.edit_phone_number)
        messageView = view.findViewById(R.id.text_message)
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.button_next)?.setOnClickListener { onNextClick() }
    }

    private fun onNextClick() {
        statefulReporter.reportNextPressed()
        if (isPhoneRequired() && editPhone.text.isNullOrBlank()) {
            showError(EventError("phone.empty"))
            return
        }
        submitPhone()
    }

    open fun isPhoneRequired(): Boolean = false

    /** The number is known good without being typed, as one the caller preset. */
    @JvmField
    var phoneReady = false

    /** Whether the next button may be pressed: once a number is ready, unless a screen says. */
    open fun isNextButtonEnabled(): Boolean = phoneReady

    /** Whether the typed number may be sent; a screen may check it here. */
    open fun isPhoneNumberValid(phoneNumber: String): Boolean = phoneNumber.isNotBlank()

    /** The number field changed: the number is ready once valid, and the next button follows. */
    fun onPhoneInputChanged(input: EditText) {
        phoneReady = phoneReady || isPhoneNumberValid(input.text.toString())
        view?.findViewById<View>(R.id.button_next)?.isEnabled = isNextButtonEnabled()
    }

    protected abstract fun submitPhone()

    override fun isFieldError(errorCode: String): Boolean = errorCode.contains("phone") || super.isFieldError(errorCode)
}

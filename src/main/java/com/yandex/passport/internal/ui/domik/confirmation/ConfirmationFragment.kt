package com.yandex.passport.internal.ui.domik.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.RegTrack

/**
 * The registration step where the code sent by SMS to the new phone is entered ([FragmentHostBase]);
 * the view model checks the code.
 */
class ConfirmationFragment : FragmentHostBase() {

    override val reporterScreen: DomikStatefulReporter.Screen
        get() = DomikStatefulReporter.Screen.SMS_CODE_ENTRY

    override fun createViewModel(component: PassportComponent): ConfirmationCodeViewModel {
        return domikComponent.confirmationCodeViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(domikComponent.layouts.smsCodeLayoutId, container, false)

    companion object {
        @JvmField
        val TAG: String = ConfirmationFragment::class.java.canonicalName!!

        /** The same tag, under the name the registration router reads it by. */
        val tag: String
            get() = TAG

        fun newInstance(regTrack: RegTrack) = baseNewInstance(regTrack) { ConfirmationFragment() }
    }
}

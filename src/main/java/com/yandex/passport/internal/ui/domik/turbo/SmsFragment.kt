/*
 * Fragment for the SMS code entry screen. It supplies only its reporter screen, a view model taken
 * from domikComponent, and a factory. The factory builds the fragment from a RegTrack and stores
 * the phone confirmation result in its arguments.
 */
package com.yandex.passport.internal.ui.domik.turbo

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.track.DomikBaseFragment
import java.util.concurrent.Callable

class SmsFragment : DomikBaseFragment<DomikTurboAuthStep, RegTrack>() {
    override val reporterScreen: DomikStatefulReporter.Screen
        get() {
            return DomikStatefulReporter.Screen.SMS_CODE_ENTRY
        }

    override fun createViewModel(component: PassportComponent): DomikTurboAuthStep {
        return domikComponent.domikTurboAuthStep
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG: String = SmsFragment::class.java.canonicalName!!

        /**
         * The result is stored as a Parcelable under the key "phone_confirmation_result", so any
         * reader must use that same key.
         */
        fun newInstance(regTrack: RegTrack, result: PhoneConfirmationResult): SmsFragment {
            val fragment: SmsFragment = BaseDomikFragment.baseNewInstance(
                regTrack,
                Callable { SmsFragment() }
            ) as SmsFragment
            fragment.getArguments()!!.putParcelable(
                "phone_confirmation_result",
                result
            )
            return fragment
        }
    }
}

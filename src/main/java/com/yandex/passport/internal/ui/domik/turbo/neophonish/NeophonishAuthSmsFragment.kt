/*
 * Builds the SMS code entry screen for neophonish sign-in. newInstance stores the RegTrack through
 * baseNewInstance and then adds the phone confirmation result to the same arguments bundle. The
 * fragment reports itself as the neophonish SMS code screen and takes its NeoPhonishStep from the
 * domik component.
 */
package com.yandex.passport.internal.ui.domik.turbo.neophonish

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.track.DomikBaseFragment

internal class NeophonishAuthSmsFragment : DomikBaseFragment<NeoPhonishStep, RegTrack>() {
    override fun getStatefulReporterScreen(): DomikStatefulReporter.Screen {
        return DomikStatefulReporter.Screen.NEOPHONISH_AUTH_SMS_CODE_ENTRY
    }

    override fun createViewModel(component: PassportComponent): NeoPhonishStep {
        return domikComponent().neoPhonishStep
    }

    companion object {
        /**
         * The tag is the class's canonical name, which is non-null for this named class.
         */
        val tag: String = NeophonishAuthSmsFragment::class.java.canonicalName!!

        fun newInstance(regTrack: RegTrack, result: PhoneConfirmationResult): NeophonishAuthSmsFragment {
            val fragment = BaseDomikFragment.baseNewInstance(
                regTrack
            ) { NeophonishAuthSmsFragment() } as NeophonishAuthSmsFragment
            // This needs baseNewInstance to have attached an arguments bundle, or the !! throws.
            val args = fragment.arguments!!
            // The key must match the one used to read the result back.
            args.putParcelable("phone_confirmation_result", result)
            return fragment
        }
    }
}

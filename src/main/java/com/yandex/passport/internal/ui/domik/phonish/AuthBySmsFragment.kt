/*
 * Builds the screen where the user types an SMS code to sign in. newInstance stores the AuthTrack
 * through baseNewInstance and then adds the phone confirmation result to the same arguments
 * bundle. The fragment reports itself as the SMS code screen and takes its PhoneConfirmStep from
 * the domik component.
 */
package com.yandex.passport.internal.ui.domik.phonish

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.track.DomikBaseFragment

/** Fragment requiring sms from the user to authorize */
internal class AuthBySmsFragment : DomikBaseFragment<PhoneConfirmStep, AuthTrack>() {
    override fun getStatefulReporterScreen(): DomikStatefulReporter.Screen {
        return DomikStatefulReporter.Screen.AUTH_BY_SMS_CODE
    }

    override fun createViewModel(component: PassportComponent): PhoneConfirmStep {
        return domikComponent().phoneConfirmStep
    }

    companion object {
        /**
         * The fragment tag is the class's canonical name, which is non-null for this named class.
         */
        val tag: String = AuthBySmsFragment::class.java.canonicalName!!

        fun newInstance(authTrack: AuthTrack, result: PhoneConfirmationResult): AuthBySmsFragment {
            // The cast holds only if baseNewInstance returns the fragment built by the lambda.
            val fragment = BaseDomikFragment.baseNewInstance(
                authTrack
            ) { AuthBySmsFragment() } as AuthBySmsFragment
            // This needs baseNewInstance to have attached an arguments bundle, or the !! throws.
            val args = fragment.arguments!!
            // The key string must match the one used to read the result back.
            args.putParcelable("phone_confirmation_result", result)
            return fragment
        }
    }
}

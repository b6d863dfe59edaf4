package com.yandex.passport.core.ui.domik.social.neophonish

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.routing.DomikTrack
import com.yandex.passport.internal.ui.domik.routing.socialphone.SocialRegPhoneFragment

/**
 * The social step of a completion into a phone account: the phone screen, whose number the SMS
 * code then confirms.
 */
class NeoPhonishFragment : SocialRegPhoneFragment() {

    companion object {
        @JvmField
        val TAG: String = NeoPhonishFragment::class.java.canonicalName!!

        fun newInstance(track: DomikTrack): NeoPhonishFragment =
            BaseDomikFragment.createFragment(track) { NeoPhonishFragment() }
    }
}

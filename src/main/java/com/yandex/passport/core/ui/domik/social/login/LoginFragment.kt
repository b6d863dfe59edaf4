package com.yandex.passport.core.ui.domik.social.login

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.routing.DomikTrack
import com.yandex.passport.internal.ui.domik.routing.socialcredentials.SocialRegCredentialsFragment

/**
 * The login step of a completion that is not a social one (a lite or neophonish account): the
 * credentials screen, which offers the suggested login of a neophonish account without a password.
 */
class LoginFragment : SocialRegCredentialsFragment() {

    companion object {
        @JvmField
        val TAG: String = LoginFragment::class.java.canonicalName!!

        fun newInstance(track: DomikTrack): LoginFragment =
            BaseDomikFragment.createFragment(track) { LoginFragment() }
    }
}

package com.yandex.passport.internal.ui.domik

import androidx.fragment.app.Fragment
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.SocialConfiguration
import com.yandex.passport.auth.failure.SsoFragment
import com.yandex.passport.internal.ui.social.SocialAuthFragment
import java.util.concurrent.Callable

/**
 * The sign-in through the chosen social network, for the account to log in again, if any.
 */
class SocialAuthFactory(
    private val router: DomikRouter,
    private val item: SocialConfiguration,
    private val isRelogin: Boolean,
    private val masterAccount: MasterAccount?
) : Callable<Fragment> {
    override fun call(): Fragment = SocialAuthFragment.newInstance(router.loginProperties, item, isRelogin, masterAccount)
}

/**
 * The SAML SSO sign-in that starts at this url.
 */
class SamlSsoFactory(private val router: DomikRouter, private val authUrl: String) : Callable<Fragment> {
    override fun call(): Fragment = SsoFragment.newInstance(AuthTrack.create(router.loginProperties), authUrl)
}

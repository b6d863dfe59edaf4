package com.yandex.passport.internal.ui.domik

import android.net.Uri
import androidx.fragment.app.Fragment
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.Uid
import com.yandex.passport.auth.qr.AuthQrFragment
import com.yandex.passport.auth.qr.ShowAuthCodeFragment
import com.yandex.passport.domik.lite.LiteAccountIntroFragment
import com.yandex.passport.domik.lite.LiteAppLinkLandingFragment
import com.yandex.passport.a.u.i.login.DomikLoginFragment
import com.yandex.passport.a.u.i.relogin.ReloginFragment
import com.yandex.passport.internal.ui.domik.confirmation.ConfirmationFragment
import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.ui.domik.routing.DomikTrack
import com.yandex.passport.internal.ui.domik.routing.socialphone.SocialRegPhoneFragment
import com.yandex.passport.internal.ui.domik.smartlock.AccountSelectionFragment
import com.yandex.passport.ui.bindphone.MagicLinkTrack
import com.yandex.passport.ui.bindphone.number.BindPhoneNumberFragment
import com.yandex.passport.ui.bindphone.sms.BindPhoneSmsFragment
import com.yandex.passport.ui.domik.browser.NativeToBrowserAuthFragment
import java.util.concurrent.Callable

/*
 * The screens DomikRouter opens: each factory builds its fragment when the back stack shows it.
 */

/**
 * The lite intro for the address typed on the login form.
 */
class LiteAccountIntroFactory(private val track: AuthTrack) : Callable<Fragment> {
    override fun call(): Fragment = LiteAccountIntroFragment.newInstance(LiteTrack.create(track))
}

class LiteAppLinkLandingFactory(private val track: LiteTrack) : Callable<Fragment> {
    override fun call(): Fragment = LiteAppLinkLandingFragment.newInstance(track)
}

class NativeToBrowserFactory(
    private val track: BaseTrack?,
    private val result: DomikResult,
    private val hasChoosePassword: Boolean
) : Callable<Fragment> {
    override fun call(): Fragment =
        NativeToBrowserAuthFragment.newInstance(checkNotNull(track) { "no track for the browser sign-in" }, result, hasChoosePassword)
}

class AccountSelectionFactory(private val track: BaseTrack?, private val isAccountChangingAllowed: Boolean) : Callable<Fragment> {
    override fun call(): Fragment =
        AccountSelectionFragment.newInstance(checkNotNull(track) { "no track for the web sign-in" }, isAccountChangingAllowed)
}

class BindPhoneSmsFactory(
    private val track: MagicLinkTrack,
    private val result: PhoneConfirmationResult
) : Callable<Fragment> {
    override fun call(): Fragment = BindPhoneSmsFragment.newInstance(track, result)
}

class BindPhoneNumberFactory(
    private val properties: LoginProperties,
    private val result: DomikResult,
    private val finishOnClose: Boolean
) : Callable<Fragment> {
    override fun call(): Fragment = BindPhoneNumberFragment.newInstance(MagicLinkTrack.create(properties, result, finishOnClose))
}

class SocialRegPhoneFactory(private val track: DomikTrack) : Callable<Fragment> {
    override fun call(): Fragment = SocialRegPhoneFragment.newInstance(track)
}

/**
 * The login form, showing the error the flow was sent back with, if any.
 */
class DomikLoginFactory(private val router: DomikRouter) : Callable<Fragment> {
    override fun call(): Fragment =
        DomikLoginFragment.newInstance(AuthTrack.create(router.loginProperties), router.commonViewModel.error)
}

/**
 * The login form filled in with the login and password the host app gave.
 */
class CredentialsLoginFactory(
    private val router: DomikRouter,
    private val credentials: com.yandex.passport.api.UserCredentials?
) : Callable<Fragment> {
    override fun call(): Fragment = DomikLoginFragment.newInstance(
        AuthTrack.create(router.loginProperties).withLogin(credentials?.login).withPassword(credentials?.password),
        null
    )
}

class AuthCardFactory(private val track: AuthTrack) : Callable<Fragment> {
    override fun call(): Fragment = DomikLoginFragment.newInstance(track, null)
}

/**
 * The password screen for a login the flow already knows. The track holds neither the open-login
 * nor the auto-login flag, so the screen does not get them.
 */
class ReloginFactory(
    private val router: DomikRouter,
    private val login: String,
    private val isOpenLogin: Boolean,
    private val masterAccount: com.yandex.passport.account.MasterAccount?,
    private val isAutoLogin: Boolean,
    private val isAccountChangingAllowed: Boolean
) : Callable<Fragment> {
    override fun call(): Fragment = ReloginFragment.newInstance(
        AuthTrack.create(router.loginProperties).withLogin(login).withUid(masterAccount?.uid),
        isAccountChangingAllowed
    )
}

/**
 * The page that shows the sign-in code for the account with this uid.
 */
class AuthCodeFactory(private val track: AuthTrack, private val uid: Uid, private val uri: Uri) : Callable<Fragment> {
    override fun call(): Fragment = ShowAuthCodeFragment.newInstance(track, uid, uri)
}

/**
 * The page that signs in by a QR code, given the account to unlink there, if any.
 */
class AuthQrFactory(private val track: AuthTrack, private val account: MasterAccount?, private val uri: Uri) : Callable<Fragment> {
    override fun call(): Fragment = AuthQrFragment.newInstance(track, account, uri)
}

/**
 * The native form for a turbo sign-in when web AM is off: the login form, filled in with the
 * turbo phone number or, failing that, the email.
 */
class SmsCodeFactory(private val router: DomikRouter) : Callable<Fragment> {
    override fun call(): Fragment {
        val turbo = router.loginProperties.turboAuthParams
        return DomikLoginFragment.newInstance(
            AuthTrack.create(router.loginProperties).withLogin(turbo?.phoneNumber ?: turbo?.email),
            null
        )
    }
}

/**
 * The registration step that checks the code sent by SMS to the track's phone.
 */
class ConfirmationFactory(private val track: RegTrack) : Callable<Fragment> {
    override fun call(): Fragment = ConfirmationFragment.newInstance(track)
}

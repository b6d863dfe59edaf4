/*
 * Declares the getters through which screens of the sign-in flow obtain their view models,
 * routers, step objects, experiments and login properties. Only getLayouts has a body, and every
 * other getter is abstract, so an implementing class decides how each returned object is built.
 * DomikRouterFactory in this package, for one, builds DomikRouter through
 * DomikModule.provideDomikRouter.
 */
package com.yandex.passport.a.u.i.di;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.auth.failure.SamlSsoViewModel;
import com.yandex.passport.internal.preferences.FrozenExperiments;
import com.yandex.passport.ui.bindphone.number.BindPhoneNumberViewModel;
import com.yandex.passport.ui.bindphone.sms.BindPhoneSmsViewModel;
import com.yandex.passport.internal.ui.domik.DomikLayouts;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.accounts.list.AccountsViewModel;
import com.yandex.passport.a.u.i.password.CaptchaAwareAuthViewModel;
import com.yandex.passport.ui.domik.browser.NativeToBrowserViewModel;
import com.yandex.passport.ui.domik.callbacks.PersonalInfoViewModel;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaViewModel;
import com.yandex.passport.internal.ui.domik.confirmation.ConfirmationCodeViewModel;
import com.yandex.passport.ui.domik.error.RegRouterViewModel;
import com.yandex.passport.ui.domik.lite.auth.AuthLiteViewModel;
import com.yandex.passport.ui.domik.lite.login.LoginLiteViewModel;
import com.yandex.passport.domik.lite.MagicLinkViewModel;
import com.yandex.passport.domik.lite.LiteDomikViewModel;
import com.yandex.passport.domik.lite.LiteRegistrationViewModel;
import com.yandex.passport.internal.ui.domik.litereg.sms.PhoneLiteViewModel;
import com.yandex.passport.internal.ui.domik.litereg.username.LiteRegViewModel;
import com.yandex.passport.internal.ui.domik.turbo.neophonish.NeoPhonishStep;
import com.yandex.passport.internal.ui.domik.phonish.PhoneConfirmStep;
import com.yandex.passport.a.u.i.registration.RegistrationComponent;
import com.yandex.passport.a.u.i.relogin.ReloginViewModel;
import com.yandex.passport.internal.ui.domik.smartlock.WebAmViewModel;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.routing.socialcredentials.SocialRegCredentialsViewModel;
import com.yandex.passport.internal.ui.domik.routing.socialphone.SocialRegPhoneViewModel;
import com.yandex.passport.internal.ui.domik.routing.reg.RegViewModel;
import com.yandex.passport.internal.ui.domik.social.smscode.SocialRegSmsCodeViewModel;
import com.yandex.passport.internal.ui.domik.routing.social.SocialRegViewModel;
import com.yandex.passport.internal.ui.domik.social.track.SocialRegTrackViewModel;
import com.yandex.passport.internal.ui.domik.social.username.SocialRegUsernameViewModel;
import com.yandex.passport.internal.ui.domik.social.avatar.RegSuggestionViewModel;
import com.yandex.passport.a.u.i.totp.TotpViewModel;
import com.yandex.passport.internal.ui.domik.turbo.DomikTurboAuthStep;
import com.yandex.passport.ui.domik.neophonish.UnsubscribeViewModel;
import com.yandex.passport.a.u.i.login.DomikViewModel;
import com.yandex.passport.a.u.i.login.viewmodel.DomikLoginViewModel;

public interface DomikComponent {
    /**
     * The layouts of the screens; the same for every flow.
     */
    default DomikLayouts getLayouts() {
        return DomikLayouts.INSTANCE;
    }

    /**
     * The turbo sign-in screen's view model.
     */
    com.yandex.passport.a.u.i.viewmodel.DomikViewModel getViewModel();

    SocialRegPhoneViewModel getSocialRegPhoneViewModel();

    BindPhoneSmsViewModel getBindPhoneSmsViewModel();

    ConfirmationCodeViewModel getConfirmationCodeViewModel();

    RegSuggestionViewModel getRegSuggestionViewModel();

    TotpViewModel getTotpViewModel();

    RegRouterViewModel getRegRouterViewModel();

    /**
     * Returns a step object rather than a view model, as getPhoneConfirmStep and getNeoPhonishStep
     * also do.
     */
    DomikTurboAuthStep getDomikTurboAuthStep();

    /**
     * DomikRouterFactory builds this type through DomikModule.provideDomikRouter, which also hands
     * the router the module's master account list.
     */
    DomikRouter getDomikRouter();

    SocialRegSmsCodeViewModel getSocialRegSmsCodeViewModel();

    SocialRegUsernameViewModel getSocialRegUsernameViewModel();

    SocialRegTrackViewModel getSocialRegTrackViewModel();

    LiteRegViewModel getLiteRegViewModel();

    RegistrationComponent getRegistrationComponent();

    SocialRegViewModel getSocialRegViewModel();

    RegistrationRouter getRegistrationRouter();

    /**
     * Shares its simple name with the type returned by getViewModel, but this one is imported from
     * the login package.
     */
    DomikViewModel getDomikViewModel();

    DomikLoginViewModel getDomikLoginViewModel();

    CaptchaViewModel getCaptchaViewModel();

    WebAmViewModel getWebAmViewModel();

    PhoneLiteViewModel getPhoneLiteViewModel();

    PersonalInfoViewModel getPersonalInfoViewModel();

    /**
     * FrozenExperimentsFactory supplies this type from DomikModule.getFrozenExperiments and
     * rejects null with NullPointerException.
     */
    FrozenExperiments getFrozenExperiments();

    /**
     * LoginPropertiesFactory supplies this type from DomikModule.getLoginProperties.
     * DomikModule.provideProgressCounter uses the same kind of properties to decide whether a
     * ProgressCounter is created at all.
     */
    LoginProperties getLoginProperties();

    NativeToBrowserViewModel getNativeToBrowserViewModel();

    SamlSsoViewModel getSamlSsoViewModel();

    LiteRegistrationViewModel getLiteRegistrationViewModel();

    SocialRegCredentialsViewModel getSocialRegCredentialsViewModel();

    AuthLiteViewModel getAuthLiteViewModel();

    LoginLiteViewModel getLoginLiteViewModel();

    PhoneConfirmStep getPhoneConfirmStep();

    NeoPhonishStep getNeoPhonishStep();

    MagicLinkViewModel getMagicLinkViewModel();

    AccountsViewModel getAccountsViewModel();

    UnsubscribeViewModel getUnsubscribeViewModel();

    LiteDomikViewModel getLiteDomikViewModel();

    BindPhoneNumberViewModel getBindPhoneNumberViewModel();

    RegViewModel getRegViewModel();

    CaptchaAwareAuthViewModel getCaptchaAwareAuthViewModel();

    /**
     * DomikModule.provideSocialRegRouter builds this router from a CommonViewModel, an
     * ExperimentsSchema and a DomikRouter.
     */
    SocialRegRouter getSocialRegRouter();

    ReloginViewModel getReloginViewModel();
}

/*
 * Builds the login method objects of the social screen from values fixed at construction. Social
 * network methods come from the Type0 overrides, and mail methods from the Type1 overrides and
 * createType2Action. The createNativeActionForType overrides take an Intent, and the others take
 * none. Every method gets the same loginProperties configuration, social reporter, errorSubject
 * bundle and isRelogin flag. Each call returns a new object, which the caller owns.
 */
package com.yandex.passport.a.u.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.analytics.SocialReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.a.u.l.loginmethods.BaseLoginViewModel;
import com.yandex.passport.a.u.l.loginmethods.BrowserMailAction;
import com.yandex.passport.a.u.l.loginmethods.BrowserSocialAction;
import com.yandex.passport.a.u.l.loginmethods.NativeMailOauthMethod;
import com.yandex.passport.a.u.l.loginmethods.NativeMailPasswordMethod;
import com.yandex.passport.a.u.l.loginmethods.WebViewMailMethod;
import com.yandex.passport.a.u.l.loginmethods.WebViewSocialMethod;
import com.yandex.passport.internal.ui.domik.AuthTrack;

/**
 * The sign-in methods of the social screen: a social network signs in on its page in a web view,
 * or in the browser for a native configuration; a mail provider by OAuth or by its password.
 */
public class SocialLoginFactory extends BaseSocialBindingFactory {

    @NonNull
    public final LoginHelper loginHelper;
    @NonNull
    public final SocialReporter socialReporter;
    @NonNull
    public final AccountsSource accountsSource;
    /**
     * Passed unchanged to every method built here.
     */
    public final boolean isRelogin;

    public SocialLoginFactory(
        @NonNull LoginProperties environment,
        @NonNull SocialConfiguration loginProperties,
        @NonNull ClientChooser urlBuilder,
        @NonNull LoginHelper loginHelper,
        @NonNull SocialReporter socialReporter,
        @NonNull AccountsSource accountsSource,
        @NonNull Context context,
        boolean isRelogin,
        @Nullable MasterAccount currentAccount,
        @Nullable Bundle errorSubject) {
        // The create methods read environment, loginProperties, urlBuilder, currentAccount and
        // errorSubject back from the base after this call.
        super(environment, loginProperties, urlBuilder, context, true, currentAccount, errorSubject);
        this.loginHelper = loginHelper;
        this.socialReporter = socialReporter;
        this.accountsSource = accountsSource;
        this.isRelogin = isRelogin;
    }

    @NonNull
    @Override
    public BaseLoginViewModel createNativeActionForType0(@NonNull Intent nativeSocialIntent) {
        // This always throws IllegalStateException, so a caller must not route a type 0 native
        // Intent here.
        throw new IllegalStateException("No social network's own sign-in in this client");
    }

    @NonNull
    @Override
    public BaseLoginViewModel createNativeActionForType1(@NonNull Intent nativeSocialIntent) {
        // The Intent comes first, ahead of the shared arguments, and no urlBuilder is passed.
        return new NativeMailOauthMethod(nativeSocialIntent, environment, loginProperties, loginHelper, socialReporter, errorSubject, isRelogin);
    }

    @NonNull
    @Override
    public BaseLoginViewModel createType0NativeAction() {
        // The last argument is null, and unlike WebViewSocialMethod this gets urlBuilder and the
        // bare environment rather than a track.
        return new BrowserSocialAction(environment, loginProperties, loginHelper, urlBuilder, socialReporter, errorSubject, isRelogin, null);
    }

    @NonNull
    @Override
    public BaseLoginViewModel createType0WebAction() {
        // Wraps environment in a fresh AuthTrack instead of passing it directly.
        return new WebViewSocialMethod(AuthTrack.Companion.create(environment), loginProperties, loginHelper, socialReporter, errorSubject, isRelogin, null);
    }

    @NonNull
    @Override
    public BaseLoginViewModel createType1NativeAction() {
        return new BrowserMailAction(environment, loginProperties, loginHelper, urlBuilder, socialReporter, errorSubject, isRelogin);
    }

    @NonNull
    @Override
    public BaseLoginViewModel createType1WebAction() {
        return new WebViewMailMethod(environment, loginProperties, loginHelper, socialReporter, errorSubject, isRelogin);
    }

    @NonNull
    @Override
    public BaseLoginViewModel createType2Action() {
        // The only method built here that receives accountsSource and currentAccount, and the only
        // one that gets no loginHelper.
        return new NativeMailPasswordMethod(environment, loginProperties, accountsSource, currentAccount, socialReporter, errorSubject, isRelogin);
    }
}

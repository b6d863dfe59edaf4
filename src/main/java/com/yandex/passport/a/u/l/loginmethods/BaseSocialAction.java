/*
 * Base view model for social login methods that adds a SocialReporter event to each step and then
 * defers to BaseLoginViewModel. Subclasses supply a short name through getName, which tags the
 * started and relogin reports. A received account is reported and then posted to the action
 * events, which is how the login flow learns it has finished. The error, progress and
 * activity-launch overrides each add a report before calling the superclass, while
 * onActivityResult only reports and leaves result handling to subclasses that call it first.
 */
package com.yandex.passport.a.u.l.loginmethods;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.analytics.SocialReporter;
import com.yandex.passport.internal.ui.fragment.IntentRoute;

public abstract class BaseSocialAction extends BaseLoginViewModel {

    public BaseSocialAction(@NonNull LoginProperties loginProperties,
                            @NonNull SocialConfiguration configuration,
                            @NonNull SocialReporter socialReporter,
                            @Nullable Bundle cred,
                            boolean isRelogin) {
        super(loginProperties, configuration, socialReporter, cred, isRelogin);
    }

    /**
     * Tag sent with the started and relogin reports; the browser subclasses return a fixed string.
     */
    @NonNull public abstract String getName();

    @Override
    public void onFirstStart() {
        socialReporter.reportAuthMethodStarted(configuration, isRelogin, getName());
    }

    /**
     * Both reports are made before the account is posted, so they are recorded before observers
     * act on the account.
     */
    public void onAccountReceived(@NonNull MasterAccount account) {
        socialReporter.reportMasterAccountLogin(account);
        socialReporter.reportRelogin(configuration, account, isRelogin, getName());
        getActionEvents().postValue(account);
    }

    /** The name the web view and native methods hand their account on by. */
    public void onSuccess(@NonNull MasterAccount account) {
        onAccountReceived(account);
    }

    /**
     * Goes through handleError, so a failure passed here is reported as a social auth failure as
     * well.
     */
    public void onFailure(@NonNull Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void handleError(@NonNull Throwable throwable) {
        socialReporter.reportSocialAuthFailed(configuration, throwable);
        super.handleError(throwable);
    }

    @Override
    public void showProgress() {
        socialReporter.reportSocialLoginRequested(configuration);
        super.showProgress();
    }

    @Override
    public void showActivity(@NonNull IntentRoute route) {
        socialReporter.reportRequestCode(configuration, route.getRequestCode());
        super.showActivity(route);
    }

    @Override
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        socialReporter.reportAuthResult(configuration, requestCode, resultCode);
    }
}

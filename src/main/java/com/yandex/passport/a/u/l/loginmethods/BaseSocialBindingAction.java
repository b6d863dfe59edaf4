/*
 * Base view model for binding a social profile to an existing account instead of logging in, so it
 * always passes false as the relogin flag. It keeps the account and requires a master token on it
 * at construction. Like BaseSocialAction, its error, progress and activity-launch overrides report
 * to SocialReporter and then call the superclass. finishWithAccount ends the flow by reporting and
 * posting the account given at construction.
 */
package com.yandex.passport.a.u.l.loginmethods;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.MasterToken;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.analytics.SocialReporter;
import com.yandex.passport.hosts.Preconditions;
import com.yandex.passport.internal.ui.fragment.IntentRoute;
import com.yandex.passport.ui.widget.SingleEventLiveData;

public abstract class BaseSocialBindingAction extends BaseLoginViewModel {


    @NonNull
    public final SingleEventLiveData<Boolean> resultState = new SingleEventLiveData<>();

    @NonNull
    public final MasterAccount account;
    @NonNull
    public final MasterToken socialRegistrationProperties;

    public BaseSocialBindingAction(@NonNull LoginProperties loginProperties, @NonNull SocialConfiguration configuration,
                                   @NonNull SocialReporter socialReporter,
                                   @NonNull MasterAccount account,
                                   @Nullable Bundle cred) {
        super(loginProperties, configuration, socialReporter, cred, false);
        this.account = account;
        // checkNotNull makes construction fail for an account without a master token, so
        // subclasses can read this field without a null check; NativeSocialBindingAction puts its
        // value into the binding URL.
        socialRegistrationProperties = Preconditions.checkNotNull(account.getMasterToken());
    }



    @Override
    public void handleError(@NonNull Throwable throwable) {
        socialReporter.reportSocialError(configuration, throwable);
        super.handleError(throwable);
    }

    @Override
    public void showProgress() {
        socialReporter.reportSocialStarted(configuration);
        super.showProgress();
    }

    @Override
    public void onFirstStart() {
        socialReporter.reportSocialFinished(configuration);
    }

    /**
     * Completes the binding with the account passed to the constructor, not one fetched
     * afterwards; the saved-account report comes before the post.
     */
    public void finishWithAccount() {
        socialReporter.reportSocialAccountSaved(configuration, account);
        getActionEvents().postValue(account);
    }

    @Override
    public void showActivity(@NonNull IntentRoute route) {
        socialReporter.reportActivityRequest(configuration, route.getRequestCode());
        super.showActivity(route);
    }

    @Override
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        socialReporter.reportActivityResult(configuration, requestCode, resultCode);
    }
}

/*
 * Binds a social profile to an already signed-in account through a web page. On first start it
 * routes to a WebViewActivity intent for the bind-social web case under request code 106. That
 * request's result decides between finishing with the account and canceling. The route's lambda
 * builds the intent only when it runs, going through the static createIntentOf so the checked
 * exception of createIntent can leave the lambda.
 */
package com.yandex.passport.a.u.l.loginmethods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.analytics.SocialReporter;
import com.yandex.passport.internal.ui.fragment.IntentRoute;
import com.yandex.passport.auth.webcase.BindSocialWebCase;
import com.yandex.passport.auth.webcase.WebCaseType;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

public class BindSocialWebMethod extends BaseSocialBindingAction {

    /**
     * Every argument is handed to the base class; this class adds no fields of its own.
     */
    public BindSocialWebMethod(@NonNull LoginProperties loginProperties,
                               @NonNull SocialConfiguration socialConfiguration,
                               @NonNull SocialReporter reporter,
                               @NonNull MasterAccount account,
                               @Nullable Bundle startSavedState) {
        super(loginProperties, socialConfiguration, reporter, account, startSavedState);
    }

    @Override
    public void onFirstStart() {
        super.onFirstStart();
        // The request code 106 must match the check in onActivityResult, or the result of the web
        // page would be ignored.
        startRoute(new IntentRoute(context -> createIntentOf(this, context), 106));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is reported first, including results for other request codes.
        socialReporter.reportActivityResult(socialConfiguration, requestCode, resultCode);
        if (requestCode == 106) {
            if (resultCode == Activity.RESULT_OK) {
                finishWithAccount();
            } else {
                onCanceled();
            }
        }
    }

    private Intent createIntent(Context context) throws Exception {
        // The environment is the filter's primary one, and the arguments come from the social
        // configuration plus the registration properties kept by the base class.
        return WebViewActivity.createIntent(loginProperties.getFilter().getPrimaryEnvironment(),
                context,
                loginProperties.getTheme(),
                WebCaseType.BIND_SOCIAL_WEB,
                BindSocialWebCase.createArguments(socialConfiguration, socialRegistrationProperties));
    }

    public static Intent createIntentOf(BindSocialWebMethod method, Context context) {
        try {
            return method.createIntent(context);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it, for use from lambdas.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unwrapped; the
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

/*
 * Logs in with a social provider through a web page. WebViewActivity opens the social-auth web
 * case under request code 100, with the social configuration and an optional social token as
 * arguments. On RESULT_OK, interactor.authorizeByCookie exchanges the result's Cookie for a
 * MasterAccount on a background Task. That call gets an auth source built from the login
 * properties' analytics params and the track params of socialAuthParams. RESULT_CANCELED cancels
 * the flow, and other codes are ignored.
 */
package com.yandex.passport.a.u.l.loginmethods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Cookie;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.analytics.AuthSource;
import com.yandex.passport.analytics.SocialReporter;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.ui.fragment.IntentRoute;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.auth.webcase.SocialAuthWebCase;
import com.yandex.passport.auth.webcase.WebCaseType;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

public class WebViewSocialMethod extends BaseSocialAction {

    @NonNull
    public final BaseTrack socialAuthParams;

    @NonNull
    public final LoginHelper interactor;

    @Nullable
    public final String socialToken;

    public WebViewSocialMethod(@NonNull BaseTrack socialAuthParams,
                               @NonNull SocialConfiguration socialConfiguration,
                               @NonNull LoginHelper interactor,
                               @NonNull SocialReporter reporter,
                               @Nullable Bundle startSavedState,
                               boolean startFresh,
                               @Nullable String socialToken) {
        // The login properties are taken from the track instead of being passed separately.
        super(socialAuthParams.getLoginProperties(),
                socialConfiguration,
                reporter,
                startSavedState,
                startFresh);
        this.socialAuthParams = socialAuthParams;
        this.interactor = interactor;
        this.socialToken = socialToken;
    }

    @NonNull
    @Override
    public String getName() {
        return "webview_social";
    }

    @Override
    public void onFirstStart() {
        super.onFirstStart();
        // The request code 100 must match the check in onActivityResult.
        startRoute(new IntentRoute(context -> createIntentOf(this, context), 100));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        socialReporter.reportActivityResult(socialConfiguration, requestCode, resultCode);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The cookie read from the result intent is what authorizeByCookie later
                // exchanges.
                Cookie cookie = Cookie.SessionTrackFactory.fromIntent(data);
                loginWithAccount(cookie);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onCanceled();
            }
        }
    }

    public final void loginWithAccount(@NonNull final Cookie cookie) {
        // Authorization runs via Task.executeAsync, with the result going to onSuccess, errors to
        // onFailure, and the subscription passed to addCanceller.
        addCanceller(Task.from(() -> requestAccountOf(this, cookie))
                .executeAsync()
                .subscribe(this::onSuccess, this::onFailure));
    }

    private MasterAccount requestAccount(@NonNull Cookie cookie) throws Exception {
        // The auth source is derived from the analytics params, so the same login properties that
        // built the web page also label the login.
        return interactor.authorizeByCookie(
                cookie,
                AuthSource.Companion.from(loginProperties.getAnalyticsParams()),
                socialAuthParams.getTrackParams());
    }

    private Intent createIntent(Context context) throws Exception {
        // Same environment and theme rules as the other web methods, but for the social-auth case.
        return WebViewActivity.createIntent(loginProperties.getFilter().getPrimaryEnvironment(),
                context,
                loginProperties.getTheme(),
                WebCaseType.SOCIAL_AUTH,
                SocialAuthWebCase.createArguments(socialConfiguration, socialToken));
    }

    public static Intent createIntentOf(WebViewSocialMethod method, Context context) {
        try {
            return method.createIntent(context);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Wraps requestAccount so its checked exceptions can escape the Task lambda.
     */
    public static MasterAccount requestAccountOf(WebViewSocialMethod method, Cookie cookie) {
        try {
            return method.requestAccount(cookie);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it, for use from lambdas.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast means the throwable leaves unwrapped and unchanged.
        throw (T) thrown;
    }
}

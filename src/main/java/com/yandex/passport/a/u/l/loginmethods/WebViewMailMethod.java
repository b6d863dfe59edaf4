/*
 * Logs in to a mail provider through its web OAuth page. WebViewActivity opens the mail OAuth web
 * case under request code 100, and on RESULT_OK a Cookie is read from the result. The task_id
 * query parameter of that cookie's return URL is then exchanged for a MasterAccount on a
 * background Task. RESULT_CANCELED cancels the flow, and any other result code is ignored. Each
 * static ...Of helper wraps a throwing private method so lambdas can call it.
 */
package com.yandex.passport.a.u.l.loginmethods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Cookie;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.analytics.SocialReporter;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.ui.fragment.IntentRoute;
import com.yandex.passport.auth.webcase.MailOAuthWebCase;
import com.yandex.passport.auth.webcase.WebCaseType;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

public class WebViewMailMethod extends BaseSocialAction {

    @NonNull
    public final LoginHelper interactor;

    public WebViewMailMethod(@NonNull LoginProperties loginProperties,
                             @NonNull SocialConfiguration socialConfiguration,
                             @NonNull LoginHelper interactor,
                             @NonNull SocialReporter reporter,
                             @Nullable Bundle startSavedState,
                             boolean startFresh) {
        super(loginProperties, socialConfiguration, reporter, startSavedState, startFresh);
        this.interactor = interactor;
    }

    @NonNull
    @Override
    public String getName() {
        return "webview_mail";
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
                // The cookie is built from the result intent, and handleResult needs its return
                // URL.
                Cookie cookie = Cookie.SessionTrackFactory.fromIntent(data);
                handleResult(cookie);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onCanceled();
            }
        }
    }

    public final void handleResult(@NonNull Cookie cookie) {
        // Example: a return URL whose query is task_id=abc&status=ok yields "abc", while a URL
        // without that parameter yields null.
        String taskId = Uri.parse(cookie.getReturnUrl()).getQueryParameter("task_id");
        // Fails at once, with no network request started.
        if (taskId == null) {
            onFailure(new RuntimeException("task_id not found"));
            return;
        }
        // The exchange runs via Task.executeAsync, with the result routed to onSuccess, errors to
        // onFailure, and the subscription passed to addCanceller.
        addCanceller(Task.from(() -> requestAccountOf(this, taskId))
                .executeAsync()
                .subscribe(this::onSuccess, this::onFailure));
    }

    private MasterAccount requestAccount(@NonNull String taskId) throws Exception {
        // Fetches the account for the filter's primary environment, the task id and the configured
        // provider code.
        return interactor.fetchAccount(loginProperties.getFilter().getPrimaryEnvironment(), taskId,
                socialConfiguration.getProviderCode());
    }

    private Intent createIntent(Context context) throws Exception {
        // The web case arguments come only from the social configuration, unlike the social-auth
        // case, which also takes a token.
        return WebViewActivity.createIntent(loginProperties.getFilter().getPrimaryEnvironment(),
                context,
                loginProperties.getTheme(),
                WebCaseType.MAIL_OAUTH,
                MailOAuthWebCase.createArguments(socialConfiguration));
    }

    public static Intent createIntentOf(WebViewMailMethod method, Context context) {
        try {
            return method.createIntent(context);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Wraps requestAccount so its checked exceptions can leave the Task lambda.
     */
    public static MasterAccount requestAccountOf(WebViewMailMethod method, String taskId) {
        try {
            return method.requestAccount(taskId);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it, for use from lambdas.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the declared return type only lets callers write throw.
        throw (T) thrown;
    }
}

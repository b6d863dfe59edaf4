/*
 * Logs in through a mail provider's native OAuth screen. The caller supplies the intent, which is
 * launched under request code 102. On success, the returned social token and application id are
 * exchanged for a MasterAccount on a background Task. Result code 100 only clears the progress
 * flag. Other non-OK codes either cancel, or report the exception the screen put into its result.
 * The static ...Of helpers wrap the private throwing methods so the lambdas given to IntentRoute
 * and Task can call them.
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
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.ui.fragment.IntentRoute;

public class NativeMailOauthMethod extends BaseSocialAction {

    /**
     * Launched exactly as given; the Context passed to createIntent plays no part.
     */
    @NonNull
    public final Intent intent;

    @NonNull
    public final LoginHelper interactor;

    public NativeMailOauthMethod(@NonNull Intent intent,
                                 @NonNull LoginProperties loginProperties,
                                 @NonNull SocialConfiguration socialConfiguration,
                                 @NonNull LoginHelper interactor,
                                 @NonNull SocialReporter reporter,
                                 @Nullable Bundle startSavedState,
                                 boolean startFresh) {
        super(loginProperties, socialConfiguration, reporter, startSavedState, startFresh);
        this.intent = intent;
        this.interactor = interactor;
    }

    @NonNull
    @Override
    public String getName() {
        return "native_mail_oauth";
    }

    @Override
    public void onFirstStart() {
        super.onFirstStart();
        // 102 is the request code that onActivityResult checks for.
        startRoute(new IntentRoute(context -> createIntentOf(this, context), 102));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        socialReporter.reportActivityResult(socialConfiguration, requestCode, resultCode);
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK without data is treated as a failure, not as a cancel.
                if (data == null) {
                    onFailure(new RuntimeException("Intent data null"));
                } else {
                    String socialToken = data.getStringExtra("social-token");
                    // Without a token there is nothing to exchange, so the method stops here and
                    // no request starts.
                    if (socialToken == null) {
                        onFailure(new RuntimeException("Social token null"));
                        return;
                    }
                    String clientId = data.getStringExtra("application-id");
                    loginWithSocialToken(socialToken, clientId);
                }
            } else if (resultCode == 100) {
                // Code 100 only turns the progress flag off: no success, failure or cancel
                // callback runs.
                getProgressData().setValue(Boolean.FALSE);
            } else {
                // If the screen attached an exception extra, it becomes the failure; with no data
                // or no such extra, the flow counts as canceled.
                if (data == null || data.getSerializableExtra("exception") == null) {
                    onCanceled();
                } else {
                    onFailure((Throwable) data.getSerializableExtra("exception"));
                }
            }
        }
    }

    public final void loginWithSocialToken(@NonNull final String socialToken, @NonNull final String clientId) {
        // The account request runs via Task.executeAsync, its result goes to onSuccess and any
        // error to onFailure, and the subscription is passed to addCanceller.
        addCanceller(Task.from(() -> requestAccountOf(this, socialToken, clientId))
                .executeAsync()
                .subscribe(this::onSuccess, this::onFailure));
    }

    private MasterAccount requestAccount(@NonNull String socialToken, @NonNull String clientId) throws Exception {
        // The request uses the filter's primary environment, together with the provider code and
        // scope from the social configuration.
        return interactor.authorizeByMailOauth(loginProperties.getFilter().getPrimaryEnvironment(), socialToken,
                clientId, socialConfiguration.getProviderCode(), socialConfiguration.getScope());
    }

    private Intent createIntent(Context context) throws Exception {
        return intent;
    }

    public static Intent createIntentOf(NativeMailOauthMethod method, Context context) {
        try {
            return method.createIntent(context);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same wrapping as createIntentOf, letting requestAccount's checked exceptions escape the Task
     * lambda.
     */
    public static MasterAccount requestAccountOf(NativeMailOauthMethod method, String socialToken, String clientId) {
        try {
            return method.requestAccount(socialToken, clientId);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it, for use from lambdas.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the throw always happens inside this method.
        throw (T) thrown;
    }
}

/*
 * Runs social login in an external browser using a code verifier and its SHA-256 Base64 challenge.
 * onFirstStart generates the verifier and launches a browser under request code 101 with a URL
 * that carries the challenge and the optional social token. The authorization code read from the
 * returned URI goes to handleAuthorizationCode, which exchanges the code together with the
 * original verifier through LoginHelper on a background task. The verifier is the state shared
 * between the launch and the exchange, so it is saved and restored with the view model state. If
 * it is lost, the exchange is refused with an error.
 */
package com.yandex.passport.a.u.l.loginmethods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.analytics.AuthSource;
import com.yandex.passport.analytics.SocialReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.async.Task;
import com.yandex.passport.internal.ui.browser.BrowserUtils;
import com.yandex.passport.account.util.CodeVerifierGenerator;
import com.yandex.passport.hosts.Sha256Base64;
import com.yandex.passport.internal.ui.fragment.IntentRoute;

/**
 * Social authentication that runs in the web browser.
 */
public class BrowserSocialAction extends BaseSocialAction {
    @NonNull
    public final LoginHelper authorizationProvider;
    @NonNull
    public final ClientChooser urlBuilder;
    /**
     * Set on first start and needed again for the exchange; it stays null if a restore finds no
     * value under its key.
     */
    @Nullable
    public String codeVerifier;
    /**
     * Optional token added to the authorization URL; it may be null.
     */
    @Nullable
    public final String socialToken;

    public BrowserSocialAction(@NonNull LoginProperties loginProperties,
                               @NonNull SocialConfiguration configuration,
                               @NonNull LoginHelper authorizationProvider,
                               @NonNull ClientChooser clientHostResolver,
                               @NonNull SocialReporter socialReporter, @Nullable Bundle cred,
                               boolean isRegistration, @Nullable String socialToken) {
        super(loginProperties, configuration, socialReporter, cred, isRegistration);
        this.authorizationProvider = authorizationProvider;
        this.urlBuilder = clientHostResolver;
        this.socialToken = socialToken;
    }

    @Override
    public void restoreState(@Nullable Bundle restoredState) {
        if (restoredState != null) {
            codeVerifier = restoredState.getString("code-challenge");
        }
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        // Written under the same key that restoreState reads, so the verifier survives recreation
        // while the browser is in front.
        outState.putString("code-challenge", codeVerifier);
    }

    @Override
    public void onFirstStart() {
        super.onFirstStart();
        // Generated before the route is shown because buildIntent hashes it when the intent is
        // created; each first start makes a new verifier.
        codeVerifier = CodeVerifierGenerator.generate();

        showActivity(new IntentRoute(context -> createIntent(this, context), 101));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                // If the code parameter is missing, this is null and handleAuthorizationCode
                // reports an error.
                String authorizationCode = uri.getQueryParameter("yandex_authorization_code");
                handleAuthorizationCode(authorizationCode);
            } else {
                showProgress();
            }
        }
    }

    /**
     * Both checks run before any network work: the exchange needs the verifier from the launch,
     * and without a code there is nothing to exchange.
     */
    public final void handleAuthorizationCode(@Nullable String authorizationCode) {
        if (codeVerifier == null) {
            handleError(new RuntimeException("Code challenge null"));
            return;
        }
        if (authorizationCode == null) {
            handleError(new RuntimeException("Code null"));
            return;
        }

        // Runs the exchange as an executor task; success goes through onAccountReceived, and any
        // failure, including checked exceptions rethrown by fetchAccount, goes to handleError.
        addTask(Task.from(() -> fetchAccount(this, authorizationCode))
            .toExecutorTask()
            .addCallbacks(this::onAccountReceived, this::handleError));
    }

    /**
     * Only the SHA-256 Base64 of the verifier goes into the URL; the raw verifier is sent only by
     * loadAccount during the exchange.
     */
    private Intent buildIntent(Context context) throws Exception {
        return BrowserUtils.createBrowserIntent(
                context,
                Uri.parse(urlBuilder.forEnvironment(loginProperties.getFilter().getPrimaryEnvironment())
                        .buildPkceAuthorizationUrl(
                                configuration.getClientId(),
                                context.getPackageName(),
                                BrowserUtils.getBrowserPackage(context),
                                Sha256Base64.sha256(codeVerifier),
                                socialToken)));
    }

    private MasterAccount loadAccount(String authorizationCode) throws Exception {
        // Sends the code with the original verifier and an auth source tied to the selected uid
        // from the login properties.
        return authorizationProvider.loginWithCode(
                loginProperties.getFilter().getPrimaryEnvironment(),
                authorizationCode,
                codeVerifier,
                AuthSource.SOCIAL.forUid(loginProperties.getSelectedUid()));
    }

    // Wraps the checked exceptions of loadAccount for use from lambdas.
    public static MasterAccount fetchAccount(BrowserSocialAction action, String authorizationCode) {
        try {
            return action.loadAccount(authorizationCode);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Wraps the checked exceptions of buildIntent for use from lambdas.
    public static Intent createIntent(BrowserSocialAction action, Context context) {
        try {
            return action.buildIntent(context);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NonNull
    @Override
    public String getName() {
        return "browser_social";
    }

    /**
     * Rethrows any throwable without wrapping; the unchecked cast to the erased T lets checked
     * exceptions through, and the return type only allows "throw sneakyThrow(...)" at call sites.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

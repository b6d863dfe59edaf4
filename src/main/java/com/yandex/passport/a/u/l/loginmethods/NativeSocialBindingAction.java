/*
 * Binds a social profile to the given account through a browser page. onFirstStart generates a
 * challenge code and launches a browser under request code 107. The binding URL is built from the
 * client id, the package names, the account's master token value and the SHA-256 of that code. An
 * OK result finishes with the account passed at construction, and any other result calls
 * showProgress. Unlike the browser login actions, it reads no data from the returned intent and
 * fetches nothing afterwards.
 */
package com.yandex.passport.a.u.l.loginmethods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Environment;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.analytics.SocialReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.browser.BrowserUtils;
import com.yandex.passport.account.util.CodeVerifierGenerator;
import com.yandex.passport.hosts.Sha256Base64;
import com.yandex.passport.internal.ui.fragment.IntentRoute;

public class NativeSocialBindingAction extends BaseSocialBindingAction {

    /**
     * Resolves the backend client for the primary environment when the binding URL is built.
     */
    @NonNull
    public final ClientChooser urlBuilder;

    public NativeSocialBindingAction(@NonNull LoginProperties loginProperties,
                                     @NonNull SocialConfiguration configuration,
                                     @NonNull ClientChooser urlBuilder,
                                     @NonNull SocialReporter authStore,
                                     @NonNull MasterAccount account,
                                     @Nullable Bundle subject) {
        super(loginProperties, configuration, authStore, account, subject);
        this.urlBuilder = urlBuilder;
    }


    @Override
    public void onFirstStart() {
        super.onFirstStart();

        // The code lives only in the lambda's capture, not in a field or saved state; in this
        // class it is used only to be hashed into the URL.
        String challengeCode = CodeVerifierGenerator.generate();
        // 107 must match the request code checked in onActivityResult.
        showActivity(new IntentRoute(context -> createIntent(this, challengeCode, context), 107));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Makes the same request and result report that the superclass method makes.
        socialReporter.reportActivityResult(configuration, requestCode, resultCode);

        if (requestCode == 107) {
            // Only the result code is checked; the returned intent may be null and is not read.
            if (resultCode == Activity.RESULT_OK) {
                finishWithAccount();
            } else {
                showProgress();
            }
        }
    }

    private Intent buildIntent(@NonNull String challengeCode,
                               @NonNull Context ctx) throws Exception {
        Environment environment = loginProperties.getFilter().getPrimaryEnvironment();
        // The master token value comes from socialRegistrationProperties, which was checked
        // non-null at construction, and only the hash of the challenge code is sent.
        Uri closeUri = Uri.parse(urlBuilder.forEnvironment(environment)
                .buildSocialBindingUrl(
                        configuration.getClientId(),
                        ctx.getPackageName(),
                        BrowserUtils.getBrowserPackage(ctx),
                        socialRegistrationProperties.getValue(),
                        Sha256Base64.sha256(challengeCode)
                ));

        Intent intent = BrowserUtils.createBrowserIntent(ctx, closeUri);

        return intent;
    }

    // Wraps the checked exceptions of buildIntent for use from lambdas.
    public static Intent createIntent(NativeSocialBindingAction action, String challengeCode, Context context) {
        try {
            return action.buildIntent(challengeCode, context);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the throwable unchanged; the unchecked cast to the erased T lets checked exceptions
     * escape undeclared, and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Builds the web page URL that binds a social account to an existing account, and reacts when the
 * web view reaches the return URL. The constructor reads the provider and master token from the
 * Bundle that createArguments fills under "social-provider" and "master-token". It takes the
 * backend base URL as the return address. buildUrl sends the provider code, package name, return
 * URL and token value to the backend. handleUrl passes each navigation that matches the return URL
 * to handleBindUrl.
 */
package com.yandex.passport.auth.webcase;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import common.Checks;
import com.yandex.passport.account.Environment;
import com.yandex.passport.account.MasterToken;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.hosts.Preconditions;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

public class BindSocialWebCase extends WebCase {
    @NonNull
    public final Environment environment;
    @NonNull
    public final ClientChooser clientChooser;
    @NonNull
    public final SocialConfiguration socialProvider;
    @NonNull
    public final MasterToken masterToken;
    @NonNull
    public final Context context;
    @NonNull
    public final Uri successUri;

    public BindSocialWebCase(@NonNull Environment environment,
                             @NonNull ClientChooser clientChooser,
                             @NonNull Bundle data,
                             @NonNull Context context) {
        this.environment = environment;
        this.clientChooser = clientChooser;
        // The provider must be in the arguments under the same key that createArguments writes.
        this.socialProvider = Preconditions.checkNotNull(data.getParcelable("social-provider"));
        // The string read here is the one createArguments stored with getValueOrDash, parsed back
        // through MasterToken.factory.fromString.
        this.masterToken = MasterToken.factory.fromString(data.getString("master-token"));
        this.context = context;
        // getAuthUrl reads clientChooser and environment, so those fields must be assigned before
        // this line.
        this.successUri = getAuthUrl();
    }

    @NonNull
    @Override
    public String buildUrl() {
        return clientChooser.getBackend(environment).buildBindSocialUrl(socialProvider.getProviderCode(),
                context.getPackageName(), successUri.toString(), masterToken.getValue());
    }

    @Override
    public void handleUrl(@NonNull WebViewActivity activity, @NonNull Uri url) {
        // Pages that don't match the return URL load normally and are not intercepted.
        if (matchesReturnUrl(url, successUri)) {
            handleBindUrl(activity, url);
        }
    }

    @NonNull
    public static Bundle createArguments(@NonNull SocialConfiguration socialConfiguration,
                                         @NonNull MasterToken masterToken) {
        Bundle bundle = Checks.bundleOf("social-provider", socialConfiguration);
        // Keeps the token as a string so the Bundle holds it without a Parcelable; the constructor
        // parses it back.
        bundle.putString("master-token", masterToken.getValueOrDash());
        return bundle;
    }

    @CheckResult
    @NonNull
    public final Uri getAuthUrl() {
        return clientChooser.getBackend(environment).getBaseUrl();
    }
}

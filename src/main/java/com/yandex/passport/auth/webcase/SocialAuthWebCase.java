/*
 * Builds the social sign-in page's address from the backend chosen for the environment, and ends
 * the page once it comes back to that backend's base url. The constructor reads the provider and
 * an optional token from a bundle that createArguments writes under the same two keys. buildUrl
 * sends the base url as retpath, and handleUrl watches for that same address, passing the page's
 * final url to WebCase.handleReturnUrl, which returns the web view's cookies for it.
 */
package com.yandex.passport.auth.webcase;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Environment;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.hosts.Preconditions;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

/**
 * Signing in through a social network's web page; the page ends on the server's own address, and
 * the session it left signs the account in.
 */
public class SocialAuthWebCase extends WebCase {
    @NonNull
    public final Environment environment;
    @NonNull
    public final ClientChooser clientChooser;
    @NonNull
    public final SocialConfiguration socialProvider;
    @Nullable
    public final String socialToken;
    @NonNull
    public final Context context;
    @NonNull
    public final Uri successUri;

    public SocialAuthWebCase(@NonNull Environment environment,
                             @NonNull ClientChooser clientChooser,
                             @NonNull Bundle data,
                             @NonNull Context context) {
        this.environment = environment;
        this.clientChooser = clientChooser;
        // The bundle must hold the provider under "social-provider"; createArguments always puts
        // one there from its non-null argument.
        this.socialProvider = Preconditions.checkNotNull(data.getParcelable("social-provider"));
        // May be null when the bundle has no token; buildUrl then leaves out the token parameter.
        this.socialToken = data.getString("social-token");
        this.context = context;
        // The retpath in buildUrl and the address handleUrl matches are both this value, so the
        // page ends where the server was told to send it.
        this.successUri = clientChooser.getBackend(environment).getBaseUrl();
    }

    @NonNull
    @Override
    public String buildUrl() {
        Uri.Builder builder = Uri.parse(clientChooser.getBackend(environment).getUrl("social/auth")).buildUpon()
                .appendQueryParameter("provider", socialProvider.getProviderCode())
                .appendQueryParameter("app_id", context.getPackageName())
                .appendQueryParameter("retpath", successUri.toString());
        if (socialToken != null) {
            builder.appendQueryParameter("token", socialToken);
        }
        return builder.build().toString();
    }

    @Override
    public void handleUrl(@NonNull WebViewActivity activity, @NonNull Uri url) {
        // Only scheme, host and path are compared, so a return url carrying extra query parameters
        // still ends the page; any other address is left for the web view to keep loading.
        if (matchesReturnUrl(url, successUri)) {
            handleReturnUrl(activity, environment, url);
        }
    }

    @NonNull
    public static Bundle createArguments(@NonNull SocialConfiguration socialConfiguration, @Nullable String socialToken) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("social-provider", socialConfiguration);
        // A null token is stored as null, and the constructor reads it back as null.
        bundle.putString("social-token", socialToken);
        return bundle;
    }
}

package com.yandex.passport.auth.webcase;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.passport.account.Environment;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

/**
 * Signing in on the TV by the server's web page; it ends on the server's own address, and the
 * session it left signs the account in.
 */
public class AuthOnTvWebCase extends WebCase {
    @NonNull
    public final Environment environment;
    @NonNull
    public final ClientChooser clientChooser;
    @NonNull
    public final Uri successUri;
    @NonNull
    public final Uri cancelUri;

    public AuthOnTvWebCase(@NonNull Environment environment, @NonNull ClientChooser clientChooser, @NonNull Bundle data) {
        this.environment = environment;
        this.clientChooser = clientChooser;
        this.successUri = clientChooser.getBackend(environment).getBaseUrl();
        this.cancelUri = successUri.buildUpon().appendPath("cancel").build();
    }

    @NonNull
    @Override
    public String buildUrl() {
        return clientChooser.getBackend(environment).buildLoginUrl(successUri.toString(), cancelUri.toString());
    }

    @Override
    public void handleUrl(@NonNull WebViewActivity activity, @NonNull Uri url) {
        // Leaving the page finishes without a result, which the caller reads as cancelled.
        if (matchesReturnUrl(url, cancelUri)) {
            activity.finish();
        } else if (matchesReturnUrl(url, successUri)) {
            handleReturnUrl(activity, environment, url);
        }
    }
}

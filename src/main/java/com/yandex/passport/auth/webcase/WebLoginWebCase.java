/*
 * Drives sign-in on the backend's web page with two return addresses: the base URL for success,
 * and the base URL with a "cancel" path segment for cancel. buildUrl passes both to the backend
 * and appends "mda=0". handleUrl finishes the activity on cancel and hands other matching pages to
 * handleReturnUrl.
 */
package com.yandex.passport.auth.webcase;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.yandex.passport.account.Environment;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.hosts.UrlParser;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

/**
 * Caser for sign in, using auth web page.
 */
public class WebLoginWebCase extends WebCase {
    @NonNull
    public final Environment environment;
    @NonNull
    public final ClientChooser clientChooser;
    @NonNull
    public final Uri loginUrl;
    @NonNull
    public final Uri cancelUrl;

    public WebLoginWebCase(@NonNull Environment environment,
                           @NonNull ClientChooser clientChooser) {
        this.environment = environment;
        this.clientChooser = clientChooser;

        loginUrl = clientChooser.getBackend(environment).getBaseUrl();
        // Adds one path segment, so a base path "/a" becomes "/a/cancel".
        cancelUrl = loginUrl.buildUpon().appendPath("cancel").build();

    }

    @NonNull
    @Override
    public String buildUrl() {
        String url = clientChooser.getBackend(environment).buildLoginUrl(loginUrl.toString(), cancelUrl.toString());
        // The parameter is appended after the backend has built the URL, so it goes on whatever
        // URL buildLoginUrl returns.
        url = UrlParser.appendParameter(url, "mda=0");
        return url;
    }

    @Override
    public void handleUrl(@NonNull WebViewActivity activity, @NonNull Uri url) {
        // Cancel is tested before the login URL, so it wins when both could match; cancelling
        // finishes the activity with no result set here.
        if (matchesReturnUrl(url, cancelUrl)) {
            activity.finish();
        } else if (matchesReturnUrl(url, loginUrl)) {
            // Any other page matching the base URL completes the login through handleReturnUrl.
            handleReturnUrl(activity, environment, url);
        }
    }
}

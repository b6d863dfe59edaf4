/*
 * Loads the backend's external action page for a track and watches for the redirect to the
 * "am_challenge" URL. The challenge URL is resolved once in the constructor. It serves as the
 * return address in buildUrl and as the match target in handleUrl. The title comes from a fixed
 * string resource.
 */
package com.yandex.passport.auth.webcase;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.passport.R;
import com.yandex.passport.account.Environment;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

/**
 * Caser for loading am_challenge.
 */
public class WebExternalActionWebCase extends WebCase {
    @NonNull
    public final Environment environment;
    @NonNull
    public final ClientChooser clientChooser;
    @NonNull
    public final Bundle arguments;

    @NonNull
    public final Uri challengeUri;

    public WebExternalActionWebCase(@NonNull Environment environment,
                                    @NonNull ClientChooser clientChooser,
                                    @NonNull Bundle arguments) {
        this.environment = environment;
        this.clientChooser = clientChooser;
        this.arguments = arguments;
        // Resolved once so that the URL sent to the backend and the URL matched later are the same
        // value.
        challengeUri = Uri.parse(clientChooser.getBackend(environment).getUrl("am_challenge"));
    }

    @NonNull
    @Override
    public String buildUrl() {
        // The value is cast to String, so a non-string stored under this key would throw
        // ClassCastException.
        String trackId = (String) this.arguments.get("key-track-id");
        if (trackId == null) {
            // A missing track id becomes an empty string, so the backend builder never receives
            // null.
            trackId = "";
        }
        return clientChooser.getBackend(environment).buildExternalActionUrl(trackId, challengeUri.toString());
    }

    @Override
    public String getTitle(@NonNull Resources resources) {
        return resources.getString(R.string.passport_required_web_error_webview_title);
    }

    @Override
    public void handleUrl(@NonNull WebViewActivity activity, @NonNull Uri url) {
        // Only redirects back to the challenge URL are handed to handleReturnUrl. Other pages load
        // normally.
        if (matchesReturnUrl(url, challengeUri)) {
            handleReturnUrl(activity, environment, url);
        }
    }
}

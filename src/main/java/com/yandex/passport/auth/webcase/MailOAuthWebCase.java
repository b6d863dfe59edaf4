/*
 * Opens a mail provider's OAuth page in the web view and turns the redirect back to the backend
 * base URL into an activity result. The constructor takes the provider from the "social-provider"
 * entry that createArguments writes. It fixes successUri from getAuthUrl. buildUrl passes the
 * provider code, package name, base URL, client id and scope to the backend. When handleUrl sees a
 * matching URL, it sets a result and finishes the activity.
 */
package com.yandex.passport.auth.webcase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import common.Checks;
import com.yandex.passport.account.Cookie;
import com.yandex.passport.account.Environment;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.hosts.Preconditions;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

/**
 * Caser for open mail auth url with specified provider.
 */
public class MailOAuthWebCase extends WebCase {
    @NonNull
    public final Environment environment;
    @NonNull
    public final ClientChooser clientChooser;
    @NonNull
    public final SocialConfiguration socialProvider;
    @NonNull
    public final Context context;
    @NonNull
    public final Uri successUri;

    public MailOAuthWebCase(@NonNull Environment environment,
                            @NonNull ClientChooser clientChooser,
                            @NonNull Bundle data,
                            @NonNull Context context) {
        this.environment = environment;
        this.clientChooser = clientChooser;
        this.socialProvider = Preconditions.checkNotNull(data.getParcelable("social-provider"));
        this.context = context;
        // getAuthUrl depends on clientChooser and environment, so this assignment has to follow
        // theirs.
        this.successUri = getAuthUrl();
    }

    @NonNull
    @Override
    public String buildUrl() {
        // getAuthUrl is called again here rather than reading successUri; both ask the same
        // backend for its base URL.
        return clientChooser.getBackend(environment).buildMailOAuthUrl(socialProvider.getProviderCode(),
                context.getPackageName(), getAuthUrl().toString(),
                socialProvider.getClientId(), socialProvider.getScope());
    }

    @Override
    public void handleUrl(@NonNull WebViewActivity activity, @NonNull Uri url) {
        if (matchesReturnUrl(url, successUri)) {
            // TextUtils.equals accepts null, so a return URL without a status parameter takes the
            // cancel branch. For example, "?status=ok" gives RESULT_OK, while "?status=error" or
            // no status gives RESULT_CANCELED.
            if (TextUtils.equals(url.getQueryParameter("status"), "ok")) {
                // The whole return URL goes into the Cookie, which the caller reads back with
                // Cookie.fromIntent.
                final Cookie mailHostCookie = new Cookie(environment, null, url.toString());
                // The cookie's fields travel as extras on an otherwise empty Intent.
                final Intent intent = new Intent();
                intent.putExtras(mailHostCookie.toBundle());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                // No data is attached on failure, so the caller only sees the canceled code.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        }
    }

    @NonNull
    public static Bundle createArguments(@NonNull SocialConfiguration socialConfiguration) {
        // Writes the key the constructor reads; a Bundle missing it fails there.
        return Checks.bundleOf("social-provider", socialConfiguration);
    }

    @CheckResult
    @NonNull
    public final Uri getAuthUrl() {
        return clientChooser.getBackend(environment).getBaseUrl();
    }
}

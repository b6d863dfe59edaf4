/*
 * Opens the backend's password-restore page, optionally with a login, and ends the flow when the
 * web view returns to the backend base URL. createArguments stores the login under "key-login" and
 * buildUrl reads it back. buildUrl sends it with the application's package name and base URL. The
 * constructor fixes successUri from getAuthUrl for matching in handleUrl, and getTitle supplies
 * the restore-password string.
 */
package com.yandex.passport.auth.webcase;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.account.Environment;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

/**
 * Caser for restoring password, using auth web page.
 */
public class WebRestorePasswordWebCase extends WebCase {
    @NonNull
    public final Environment environment;
    @NonNull
    public final ClientChooser clientChooser;
    @NonNull
    public final Bundle arguments;
    @NonNull
    public final String applicationPackageName;
    @NonNull
    public final Uri successUri;

    public WebRestorePasswordWebCase(@NonNull Environment environment,
                                     @NonNull ClientChooser clientChooser,
                                     @NonNull Bundle arguments,
                                     @NonNull String applicationPackageName) {
        this.environment = environment;
        this.clientChooser = clientChooser;
        this.arguments = arguments;
        this.applicationPackageName = applicationPackageName;
        // getAuthUrl uses clientChooser and environment, so they must be set first.
        this.successUri = getAuthUrl();
    }

    @NonNull
    @Override
    public String buildUrl() {
        // Null when createArguments was given null or the key is absent; it is passed to the
        // backend as is.
        String login = arguments.getString("key-login");
        return clientChooser.getBackend(environment)
                .buildAuthUrlForRestorePassword(login, applicationPackageName, getAuthUrl());
    }

    @Override
    public void handleUrl(@NonNull WebViewActivity activity, @NonNull Uri url) {
        // Pages that don't match the base URL are left to load. Matching ones end the flow through
        // handleReturnUrl.
        if (matchesReturnUrl(url, successUri)) {
            handleReturnUrl(activity, environment, url);
        }
    }

    @Override
    public String getTitle(@NonNull Resources resources) {
        return resources.getString(R.string.passport_restore_password_title);
    }

    @CheckResult
    @NonNull
    public final Uri getAuthUrl() {
        // Asks the chooser for the environment's backend on each call rather than caching the
        // result.
        return clientChooser.getBackend(environment).getBaseUrl();
    }

    @NonNull
    public static Bundle createArguments(@Nullable String login) {
        Bundle bundle = new Bundle();
        // A null login is stored as a null entry, which buildUrl reads back as null.
        bundle.putString("key-login", login);
        return bundle;
    }
}

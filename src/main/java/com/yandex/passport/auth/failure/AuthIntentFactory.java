/*
 * Builds the browser intent for a given URI. apply ignores its context argument and uses the
 * context and URI captured at construction, so each instance always yields an intent for the same
 * address.
 */
package com.yandex.passport.auth.failure;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.passport.async.ThrowingFunction;
import com.yandex.passport.internal.ui.browser.BrowserUtils;

public final class AuthIntentFactory<R, T> implements ThrowingFunction<Intent, Context> {
    public final Context context;
    public final Uri uri;

    @Override
    public final Intent apply(Context context) {
        return BrowserUtils.createBrowserIntent(this.context, this.uri);
    }

    public AuthIntentFactory(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}

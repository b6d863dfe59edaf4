/*
 * Ends the auth SDK activity whenever an AuthResult is delivered, by passing the held activity and
 * the result to the static finishWithResult helper.
 */
package com.yandex.passport.a.u.authresult;

import com.yandex.passport.ui.widget.ValueObserver;
import com.yandex.passport.internal.ui.authsdk.AuthSdkActivity;

public final class AuthSdkResultObserver<T> implements ValueObserver<AuthResult> {
    public final AuthSdkActivity activity;

    public AuthSdkResultObserver(AuthSdkActivity authSdkActivity) {
        this.activity = authSdkActivity;
    }

    @Override
    public final void onChanged(AuthResult authResult) {
        AuthSdkActivity.finishWithResult(this.activity, authResult);
    }
}

/*
 * Turns SSO auth results into fragment actions.
 */
package com.yandex.passport.auth.failure;

import com.yandex.passport.ui.widget.ValueObserver;

import kotlin.jvm.internal.Intrinsics;

public final class AuthResultObserver<T> implements ValueObserver<AuthResult> {
    public final SsoFragment fragment;

    @Override
    public final void onChanged(AuthResult authResult) {
        Intrinsics.checkNotNullParameter(authResult, "authResult");
        // An auth URI result makes the fragment open that URI, and a reason error makes it show
        // the reason. Any other kind, such as TrackIdMissing or BrowserAuthFailed, is ignored
        // here.
        if (authResult instanceof AuthResult.AuthUriResult) {
            SsoFragment.openAuthUri(this.fragment, ((AuthResult.AuthUriResult) authResult).getPassportAuthUri());
        } else if (authResult instanceof AuthResult.ReasonError) {
            SsoFragment.showReasonError(this.fragment, ((AuthResult.ReasonError) authResult).getReason());
        }
    }

    public AuthResultObserver(SsoFragment ssoFragment) {
        this.fragment = ssoFragment;
    }
}

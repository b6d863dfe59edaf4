/*
 * Decides how the web login flow ends when it falls back to the native flow, going by the track's
 * web-am properties. When those properties ask to ignore the fallback, the flow either shows an
 * error whose button finishes with false, or finishes with false directly. Otherwise it finishes
 * with true.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import com.yandex.passport.api.PassportWebAmProperties;
import com.yandex.passport.a.u.i.D.webbase.WebViewScreen;
import com.yandex.passport.ui.widget.ValueObserver;

public final class BackToNativeObserver<T> implements ValueObserver {
    public final AccountSelectionFragment fragment;
    public final WebViewScreen router;

    public BackToNativeObserver(AccountSelectionFragment accountSelectionFragment, WebViewScreen webViewScreen) {
        this.fragment = accountSelectionFragment;
        this.router = webViewScreen;
    }

    public final void handle(boolean showError) {
        PassportWebAmProperties passportWebAmProperties = AccountSelectionFragment.getTrack(this.fragment).getLoginProperties().getWebAmProperties();
        // Null properties count as not ignoring the fallback, so they take the
        // onWebAmFinished(true) branch.
        if (passportWebAmProperties != null && passportWebAmProperties.ignoreBackToNativeFallback()) {
            if (showError) {
                this.router.showUnexpectedError(new DisableAccountChangeClickListener(this));
            } else {
                AccountSelectionFragment.getWebAmViewModel(this.fragment).onWebAmFinished(false);
            }
        } else {
            AccountSelectionFragment.getWebAmViewModel(this.fragment).onWebAmFinished(true);
        }
    }

    @Override
    public void onChanged(Object o) {
        // The value is cast and unboxed, so a null emission throws NullPointerException.
        handle((Boolean) o);
    }
}

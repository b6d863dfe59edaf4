package com.yandex.passport.a.u.i.login;

import android.view.View;
import android.widget.EditText;

/**
 * Smart Lock did not answer in time: the login field is unblocked and the form shown again, as a
 * prefill without a username would leave it.
 */
public final class SmartLockTimeoutRunnable implements Runnable {
    public final DomikLoginFragment fragment;

    public SmartLockTimeoutRunnable(DomikLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EditText loginEditText = DomikLoginFragment.loginEditTextOf(fragment);
        loginEditText.setFocusable(true);
        loginEditText.setFocusableInTouchMode(true);
        loginEditText.setEnabled(true);
        if (DomikLoginFragment.skipsSmartLock(fragment)) {
            fragment.focusField(loginEditText, DomikLoginFragment.messageViewOf(fragment));
        }
        DomikLoginFragment.progressViewOf(fragment).setVisibility(View.GONE);
        DomikLoginFragment.scrollViewOf(fragment).setVisibility(View.VISIBLE);
    }
}

/*
 * Passes each click on the view it is attached to on to the fragment's submitLogin.
 */
package com.yandex.passport.domik.lite;

import android.view.View;

public final class LoginButtonListener implements View.OnClickListener {
    public final LiteRegistrationFragment fragment;

    @Override
    public final void onClick(View it) {
        fragment.submitLogin();
    }

    public LoginButtonListener(LiteRegistrationFragment fragment) {
        this.fragment = fragment;
    }
}

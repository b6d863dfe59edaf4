package com.yandex.passport.domik.lite;

import android.text.Editable;

import com.yandex.passport.ui.widget.TextWatcherAdapter;

public final class LoginTextWatcherCallback implements TextWatcherAdapter.TextWatcherCallback {
    public final LiteRegistrationFragment fragment;

    /**
     * Any edit of the login hides the error shown for the previous one.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        fragment.hideError();
    }

    public LoginTextWatcherCallback(LiteRegistrationFragment fragment) {
        this.fragment = fragment;
    }
}

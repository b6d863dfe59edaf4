package com.yandex.passport.account;

import androidx.annotation.NonNull;

import com.yandex.passport.api.PassportAutoLoginMode;

/**
 * Which accounts may be signed in automatically, and how many of them there may be.
 */
public class AutoLoginRequest {

    @NonNull
    private final AccountFilter filter;

    @NonNull
    private final PassportAutoLoginMode mode;

    public AutoLoginRequest(@NonNull AccountFilter filter, @NonNull PassportAutoLoginMode mode) {
        this.filter = filter;
        this.mode = mode;
    }

    @NonNull
    public AccountFilter getFilter() {
        return filter;
    }

    @NonNull
    public PassportAutoLoginMode getMode() {
        return mode;
    }
}

package com.yandex.passport.account.data.refresh;

import androidx.annotation.NonNull;

/**
 * An account signed in but could not be refreshed from the server afterwards.
 */
public class AccountRefreshException extends RuntimeException {
    public AccountRefreshException(@NonNull Throwable cause) {
        super(cause);
    }
}

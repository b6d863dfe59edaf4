package com.yandex.passport.api.internal.integration;

import androidx.annotation.VisibleForTesting;

/**
 * Methods of the test internal data responder.
 */
@VisibleForTesting
public enum TestInternalDataResponder$Method {
    /**
     * Reordering these constants changes their ordinal values.
     */
    VERSION,
    ALL_ACCOUNTS_FROM_BACKUP,
    LOGIN_ACCOUNT;
}

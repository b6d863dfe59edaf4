package com.yandex.passport.api.exception;

/**
 * A manual sync of the account was asked for more often than the limit allows; a later call may
 * pass once older syncs leave the limit's window.
 */
public class PassportSyncLimitExceededException extends PassportException {
    public PassportSyncLimitExceededException() {
        super("Sync limit exceeded");
    }
}

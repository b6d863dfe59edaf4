package com.yandex.updater.lib.network;

/**
 * Outcome of an update check.
 */
public enum UpdateStatus {
    UPDATE_AVAILABLE,
    NO_UPDATES,
    CANCELED,
    FAILED
}

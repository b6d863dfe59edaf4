package com.yandex.passport.push;

import com.yandex.passport.account.Logger2;

/**
 * Asks for the accounts' push subscription to be renewed (after account changes or a new
 * instance id token). The device has no push service to give a push token, so a request is
 * only logged.
 */
public class GcmSubscriberScheduler {

    public void scheduleSubscription(boolean force) {
        Logger2.log("scheduleSubscription: force=" + force + ", no push service on this device");
    }
}

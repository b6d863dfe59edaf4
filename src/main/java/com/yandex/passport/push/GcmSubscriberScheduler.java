package com.yandex.passport.push;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.account.MasterAccount;

/**
 * Asks for the accounts' push subscription to be renewed (after account changes or a new
 * instance id token). The device has no push service to give a push token, so a request is
 * only logged.
 */
public class GcmSubscriberScheduler {

    public void scheduleSubscription(boolean force) {
        Logger2.log("scheduleSubscription: force=" + force + ", no push service on this device");
    }

    /**
     * Asks for a removed account's push subscription to be dropped; like a subscription, it is
     * only logged.
     */
    public void scheduleUnsubscription(MasterAccount masterAccount) {
        Logger2.log("scheduleUnsubscription: uid=" + masterAccount.getUid() + ", no push service on this device");
    }
}

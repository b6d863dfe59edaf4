/*
 * Turns account-sync milestones into analytics events. Each report method takes one SyncEvent from
 * the factory, attaches at most one string attribute (a uid or an error stack trace), and passes
 * both to track. track builds a map and forwards it to the shared AppAnalyticsTracker. The only
 * state is that tracker, so the methods may be called in any order.
 */
package com.yandex.passport.analytics;

import android.util.Log;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AccountEventTracker {
    public final AppAnalyticsTracker tracker;

    public AccountEventTracker(AppAnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Copies the varargs array and builds a Kotlin map from it. With no pairs the map is empty,
     * and if two pairs share a key the later one wins.
     */
    public final void track(PassportEvents.EventName eventName, Pair<String, String>... pairs) {
        this.tracker.trackEvent(eventName, MapsKt.mapOf(Arrays.copyOf(pairs, pairs.length)));
    }

    /**
     * Sends the syncFailed event with the uid as decimal text, e.g. 42 becomes "42".
     */
    public final void reportUidStarted(long uid) {
        PassportEvents.SyncEvent syncFailed = PassportEvents.SyncEvent.factory.syncFailed();
        track(syncFailed, new Pair("uid", String.valueOf(uid)));
    }

    /**
     * Sends accountNotFound with the uid as text.
     */
    public final void reportUidCompleted(long uid) {
        PassportEvents.SyncEvent accountNotFound = PassportEvents.SyncEvent.factory.accountNotFound();
        track(accountNotFound, new Pair("uid", String.valueOf(uid)));
    }

    /**
     * Sends legacyAccountUpgraded with the uid as text.
     */
    public final void reportUidFailed(long uid) {
        PassportEvents.SyncEvent legacyAccountUpgraded = PassportEvents.SyncEvent.factory.legacyAccountUpgraded();
        track(legacyAccountUpgraded, new Pair("uid", String.valueOf(uid)));
    }

    /**
     * Sends accountRefreshed with the full stack trace text of exc under "error".
     */
    public final void reportError(Exception exc) {
        PassportEvents.SyncEvent accountRefreshed = PassportEvents.SyncEvent.factory.accountRefreshed();
        track(accountRefreshed, new Pair("error", Log.getStackTraceString(exc)));
    }

    /**
     * Sends start with no attributes, so the map passed on is empty.
     */
    public final void reportEvent() {
        PassportEvents.SyncEvent start = PassportEvents.SyncEvent.factory.start();
        track(start, new Pair[0]);
    }

    public final void reportUid(long uid) {
        PassportEvents.SyncEvent accountSynced = PassportEvents.SyncEvent.factory.accountSynced();
        track(accountSynced, new Pair("uid", String.valueOf(uid)));
    }
}

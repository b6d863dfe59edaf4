/*
 * Reports stages of the social app-binding flow as analytics events. Each method picks a
 * SocialAppBindEvent, attaches zero to two string attributes and hands them to track, which
 * forwards a map to the shared AppAnalyticsTracker. The event each method sends is fixed in its
 * body; for example, reportCreated sends permissionAccepted. reportAppLaunch and reportStatus turn
 * a null value into the text "null" before sending.
 */
package com.yandex.passport.analytics;

import android.util.Log;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ClientEventReporter {
    public final AppAnalyticsTracker tracker;

    public ClientEventReporter(AppAnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Sends result with the application name and client id. A null clientId becomes the literal
     * "null", while applicationName is passed on unchanged.
     */
    public final void reportAppLaunch(String applicationName, String clientId) {
        PassportEvents.SocialAppBindEvent result = PassportEvents.SocialAppBindEvent.factory.result();
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("application_name", applicationName);
        if (clientId == null) {
            clientId = "null";
        }
        pairs[1] = new Pair("client_id", clientId);
        track(result, pairs);
    }

    /**
     * Sends permissionAccepted with no attributes.
     */
    public final void reportCreated() {
        PassportEvents.SocialAppBindEvent permissionAccepted = PassportEvents.SocialAppBindEvent.factory.permissionAccepted();
        track(permissionAccepted, new Pair[0]);
    }

    /**
     * Sends accountSelected with no attributes.
     */
    public final void reportResumed() {
        PassportEvents.SocialAppBindEvent accountSelected = PassportEvents.SocialAppBindEvent.factory.accountSelected();
        track(accountSelected, new Pair[0]);
    }

    /**
     * Sends relogined with no attributes.
     */
    public final void reportClosed() {
        PassportEvents.SocialAppBindEvent relogined = PassportEvents.SocialAppBindEvent.factory.relogined();
        track(relogined, new Pair[0]);
    }

    /**
     * Sends browserResult. Unlike reportStatus, it passes status through unchanged, including
     * null.
     */
    public final void reportStatusChange(String status) {
        PassportEvents.SocialAppBindEvent browserResult = PassportEvents.SocialAppBindEvent.factory.browserResult();
        track(browserResult, new Pair("status", status));
    }

    /**
     * Sends permissionDeclined with the throwable's stack trace text under "error".
     * Log.getStackTraceString returns an empty string for a null throwable.
     */
    public final void reportError(Throwable th) {
        PassportEvents.SocialAppBindEvent permissionDeclined = PassportEvents.SocialAppBindEvent.factory.permissionDeclined();
        track(permissionDeclined, new Pair("error", Log.getStackTraceString(th)));
    }

    public final void reportOpened() {
        PassportEvents.SocialAppBindEvent opened = PassportEvents.SocialAppBindEvent.factory.opened();
        track(opened, new Pair[0]);
    }

    /**
     * Sends the status event. A null status is replaced by the literal "null" so the attribute
     * always has text.
     */
    public final void reportStatus(String status) {
        PassportEvents.SocialAppBindEvent statusEvent = PassportEvents.SocialAppBindEvent.factory.status();
        Pair[] pairs = new Pair[1];
        if (status == null) {
            status = "null";
        }
        pairs[0] = new Pair("status", status);
        track(statusEvent, pairs);
    }

    /**
     * Copies the varargs and builds a Kotlin map. The map is empty when there are no pairs, and
     * the later pair wins when a key repeats.
     */
    public final void track(PassportEvents.EventName eventName, Pair<String, String>... pairs) {
        this.tracker.trackEvent(eventName, MapsKt.mapOf(Arrays.copyOf(pairs, pairs.length)));
    }

    /**
     * Sends start with the request code as decimal text, e.g. 101 becomes "101".
     */
    public final void reportRequestCode(int requestCode) {
        PassportEvents.SocialAppBindEvent start = PassportEvents.SocialAppBindEvent.factory.start();
        track(start, new Pair("request_code", String.valueOf(requestCode)));
    }
}

/*
 * Reports stages of the sign-in-by-track-id flow as analytics events. Each method picks an
 * AuthByTrackIdEvent, attaches the track id as text (reportTrackError adds error details) and
 * forwards both through track to the shared AppAnalyticsTracker. The event each method sends is
 * fixed in its body; for example, reportTrackFinished sends start.
 */
package com.yandex.passport.analytics;

import android.util.Log;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import com.yandex.passport.hosts.ValueUtils;
import com.yandex.passport.internal.parcel.TrackId;
import com.yandex.passport.ui.common.EventError;

public final class TrackIdEventReporter {
    public final AppAnalyticsTracker tracker;

    public TrackIdEventReporter(AppAnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Copies the varargs and builds a Kotlin map. The map is empty when there are no pairs, and
     * the later pair wins when a key repeats.
     */
    public final void track(PassportEvents.EventName eventName, Pair<String, String>... pairs) {
        this.tracker.trackEvent(eventName, MapsKt.mapOf(Arrays.copyOf(pairs, pairs.length)));
    }

    public final void reportTrackStarted(TrackId trackId) {
        // Sends started with the track id.
        PassportEvents.AuthByTrackIdEvent started = PassportEvents.AuthByTrackIdEvent.factory.started();
        track(started, new Pair("track_id", trackIdToString(trackId)));
    }

    public final void reportTrackCancelled(TrackId trackId) {
        // Sends cancelFinishRegistration with the track id.
        PassportEvents.AuthByTrackIdEvent cancelFinishRegistration = PassportEvents.AuthByTrackIdEvent.factory.cancelFinishRegistration();
        track(cancelFinishRegistration, new Pair("track_id", trackIdToString(trackId)));
    }

    public final void reportTrackFinished(TrackId trackId) {
        // Sends start with the track id.
        PassportEvents.AuthByTrackIdEvent start = PassportEvents.AuthByTrackIdEvent.factory.start();
        track(start, new Pair("track_id", trackIdToString(trackId)));
    }

    public final void reportTrackFailed(TrackId trackId) {
        // Sends userAccepted with the track id.
        PassportEvents.AuthByTrackIdEvent userAccepted = PassportEvents.AuthByTrackIdEvent.factory.userAccepted();
        track(userAccepted, new Pair("track_id", trackIdToString(trackId)));
    }

    public final void reportTrackSkipped(TrackId trackId) {
        // Sends showError with the track id.
        PassportEvents.AuthByTrackIdEvent showError = PassportEvents.AuthByTrackIdEvent.factory.showError();
        track(showError, new Pair("track_id", trackIdToString(trackId)));
    }

    public final void reportTrackCompleted(TrackId trackId) {
        // Sends showFinishRegistration with the track id.
        PassportEvents.AuthByTrackIdEvent showFinishRegistration = PassportEvents.AuthByTrackIdEvent.factory.showFinishRegistration();
        track(showFinishRegistration, new Pair("track_id", trackIdToString(trackId)));
    }

    /**
     * trackId must be non-null, because getValue is called on it. The value goes through
     * ValueUtils.toStringOrNull, and a null result becomes the literal "null", so the attribute is
     * always text.
     */
    public final String trackIdToString(TrackId trackId) {
        String stringOrNull = ValueUtils.toStringOrNull(trackId.getValue());
        return stringOrNull != null ? stringOrNull : "null";
    }

    /**
     * Sends showAceptDialog with three attributes: the track id, the error code as "message", and
     * the exception's stack trace as "error". The trace is an empty string when the exception is
     * null.
     */
    public final void reportTrackError(TrackId trackId, EventError eventError) {
        PassportEvents.AuthByTrackIdEvent showAceptDialog = PassportEvents.AuthByTrackIdEvent.factory.showAceptDialog();
        track(showAceptDialog, new Pair("track_id", trackIdToString(trackId)), new Pair("message", eventError.getErrorCode()), new Pair("error", Log.getStackTraceString(eventError.getException())));
    }

    public final void reportTrackIgnored(TrackId trackId) {
        // Sends ignored with the track id.
        PassportEvents.AuthByTrackIdEvent ignored = PassportEvents.AuthByTrackIdEvent.factory.ignored();
        track(ignored, new Pair("track_id", trackIdToString(trackId)));
    }
}

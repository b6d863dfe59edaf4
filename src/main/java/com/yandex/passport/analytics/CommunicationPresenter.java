/*
 * Wraps device-auth and track-auth network calls so that each outcome is sent to the
 * AppAnalyticsTracker as an analytics event. Each wrapper runs the caller's Function0 and reports
 * either a success event or an error event with details. It then returns the call's result or
 * rethrows the same exception, so callers see the call's normal behavior. The tracker given at
 * construction is the only shared state, and the methods may be called in any order.
 */
package com.yandex.passport.analytics;

import android.util.Log;

import androidx.collection.ArrayMap;

import com.yandex.passport.account.Uid;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;
import com.yandex.passport.internal.network.exceptions.ServerErrorException;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

import util.Checks;

public final class CommunicationPresenter {

    public final AppAnalyticsTracker analyticsTracker;

    public CommunicationPresenter(AppAnalyticsTracker appAnalyticsTracker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appAnalyticsTracker, "analyticsTracker");
        this.analyticsTracker = appAnalyticsTracker;
    }

    /**
     * Runs the callable and reports one SendAuthToTrack request event with the uid, half of the
     * track id and the outcome, whether the call returns or throws.
     */
    public final <T> T sendAuthToTrack(kotlin.jvm.functions.Function0<? extends T> callable, Uid uid, String trackId) throws IOException, InvalidTokenException, ServerErrorException, JSONException, ApiErrorException {
        T result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callable, "callable");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "uid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackId, "trackId");
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", String.valueOf(uid.getValue()));
        // Only the second half of the track id is logged. For "abcdef", substring(3) gives "def";
        // for an odd length such as "abcde", substring(2) gives "cde" and keeps the middle
        // character; an empty id gives "".
        map.put("track_id_half", trackId.substring(trackId.length() / 2));
        try {
            // Lets the compiler accept the ApiErrorException handler below.
            if (false) {
                throw (ApiErrorException) null;
            }
            result = callable.invoke();
            map.put("success", "1");
        } catch (ApiErrorException e) {
            map.put("success", "0");
            map.put("error", "status=" + e.getMessage());
            throw e;
        } catch (Exception e2) {
            map.put("success", "0");
            map.put("error", e2.getMessage());
            throw e2;
        } finally {
            // Runs on return and on every throw. This includes an Error that no catch handles, in
            // which case the map has no success key.
            this.analyticsTracker.reportEvent(PassportEvents.SendAuthToTrackEvent.Companion.getRequest(), map);
        }
        return result;
    }

    public final void submitDeviceAuth(kotlin.jvm.functions.Function0<kotlin.Unit> invokable) throws IOException, JSONException, InvalidTokenException, ServerErrorException, ApiErrorException {
        Map map = Checks.checkedMap(invokable, "invokable");
        try {
            invokable.invoke();
            // Reported only after invoke returns; a failure skips this line and goes to the error
            // event instead.
            this.analyticsTracker.reportEvent(PassportEvents.DeviceAuthEvent.Companion.getSubmitSuccess(), map);
        } catch (Exception e) {
            // The full stack trace is stored, and then the same exception is rethrown to the
            // caller.
            map.put("error", Log.getStackTraceString(e));
            this.analyticsTracker.reportEvent(PassportEvents.DeviceAuthEvent.Companion.getSubmitError(), map);
            throw e;
        }
    }

    public final <T> T requestDeviceCode(kotlin.jvm.functions.Function0<? extends T> callable) throws IOException, JSONException, ServerErrorException, ApiErrorException {
        Map map = Checks.checkedMap(callable, "callable");
        try {
            T result = callable.invoke();
            this.analyticsTracker.reportEvent(PassportEvents.DeviceAuthEvent.Companion.getDeviceCodeSuccess(), map);
            return result;
        } catch (Exception e) {
            map.put("error", Log.getStackTraceString(e));
            this.analyticsTracker.reportEvent(PassportEvents.DeviceAuthEvent.Companion.getDeviceCodeError(), map);
            throw e;
        }
    }

    public final void reportError(ApiErrorException apiErrorException) {
        Map map = Checks.checkedMap(apiErrorException, "e");
        // This method only reports; unlike the wrappers above, nothing is run or rethrown here.
        map.put("error", Log.getStackTraceString(apiErrorException));
        this.analyticsTracker.reportEvent(PassportEvents.errorEvent, map);
    }

    public final void commitDeviceAuth(kotlin.jvm.functions.Function0<kotlin.Unit> invokable) throws IOException, InvalidTokenException, ServerErrorException, JSONException, ApiErrorException {
        Map map = Checks.checkedMap(invokable, "invokable");
        try {
            invokable.invoke();
            this.analyticsTracker.reportEvent(PassportEvents.DeviceAuthEvent.Companion.getCommitSuccess(), map);
        } catch (Exception e) {
            map.put("error", Log.getStackTraceString(e));
            this.analyticsTracker.reportEvent(PassportEvents.DeviceAuthEvent.Companion.getCommitError(), map);
            throw e;
        }
    }
}

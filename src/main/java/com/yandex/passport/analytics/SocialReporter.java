/*
 * Turns the steps of social sign-in and social account binding into analytics events sent through
 * AppAnalyticsTracker.trackEvent. Each public method builds a string map, usually starting with a
 * subtype derived from the SocialConfiguration's provider code and from whether its type is
 * SOCIAL. It then adds request codes, result codes, uids or stack traces and passes the map to
 * report. report is the single exit point and appends the session hash kept in a mutable field, so
 * setSessionHash must run before the events that should carry it.
 */
package com.yandex.passport.analytics;

import android.util.Log;

import androidx.collection.ArrayMap;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.SocialConfiguration;

import java.util.Map;

import util.Checks;

public final class SocialReporter {
    public final AppAnalyticsTracker tracker;
    /**
     * Null until setSessionHash is called; it is read on each report, so every event from this
     * instance carries the latest hash.
     */
    public String sessionHash;

    public SocialReporter(AppAnalyticsTracker appAnalyticsTracker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appAnalyticsTracker, "tracker");
        this.tracker = appAnalyticsTracker;
    }

    /**
     * The boolean passed to getSubtype is true for any provider type other than SOCIAL. The config
     * is not null-checked here, so public callers check it first.
     */
    public final Map<String, String> createParams(SocialConfiguration socialConfiguration) {
        String subtype = BindFilter.Companion.getSubtype(socialConfiguration.getProviderCode(), socialConfiguration.getType() != SocialConfiguration.ProviderType.SOCIAL);
        Map<String, String> map = new ArrayMap<>();
        map.put("subtype", subtype);
        return map;
    }

    // Adds the session hash, when one is set, before sending the event.
    public final void report(PassportEvents.EventName eventName, Map<String, String> map) {
        String sessionId = this.sessionHash;
        if (sessionId != null) {
            map.put("session_hash", sessionId);
        }
        // The caller's map is changed in place by the session_hash entry before it is handed to
        // trackEvent.
        this.tracker.trackEvent(eventName, map);
    }

    public final void reportActivityRequest(SocialConfiguration socialConfiguration, int requestCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        Map<String, String> params = createParams(socialConfiguration);
        // Codes are sent as decimal strings; for example, request code 100 becomes "100".
        String requestCodeString = Integer.toString(requestCode);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestCodeString, "Integer.toString(requestCode)");
        params.put("request_code", requestCodeString);
        // Marks that the binding activity is shown, keyed by the request code it was launched
        // with.
        report(PassportEvents.SocialBindingEvent.Companion.getShowActivity(), params);
    }

    /**
     * Logs the binding screen's result. With request code 100 and result code -1, the map holds
     * subtype, request_code "100" and result_code "-1".
     */
    public final void reportActivityResult(SocialConfiguration socialConfiguration, int requestCode, int resultCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        Map<String, String> params = createParams(socialConfiguration);
        String requestCodeString = Integer.toString(requestCode);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestCodeString, "Integer.toString(requestCode)");
        params.put("request_code", requestCodeString);
        String resultCodeString = Integer.toString(resultCode);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resultCodeString, "Integer.toString(resultCode)");
        params.put("result_code", resultCodeString);
        report(PassportEvents.SocialBindingEvent.Companion.getActivityResult(), params);
    }

    public final void reportAuthMethodStarted(SocialConfiguration socialConfiguration, boolean relogin, String socialAuthMethod) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialAuthMethod, "socialAuthMethod");
        Map<String, String> map = new ArrayMap<>();
        map.put("subtype", BindFilter.Companion.getSubtype(socialConfiguration.getProviderCode(), socialConfiguration.getType() != SocialConfiguration.ProviderType.SOCIAL));
        // relogin is added only when true; a false value leaves the key out rather than sending
        // "false".
        if (relogin) map.put("relogin", "true");
        map.put("method", socialAuthMethod);
        report(PassportEvents.AuthEvent.Companion.getSocialAuthStarted(), map);
    }

    /**
     * Uses the same keys as reportActivityResult but is sent as the sign-in flow's SocialEvent
     * activity result rather than as a binding event.
     */
    public final void reportAuthResult(SocialConfiguration socialConfiguration, int requestCode, int resultCode) {
        Map map = Checks.checkedMap(socialConfiguration, "socialConfiguration");
        map.put("subtype", BindFilter.Companion.getSubtype(socialConfiguration.getProviderCode(), socialConfiguration.getType() != SocialConfiguration.ProviderType.SOCIAL));
        map.put("request_code", Integer.toString(requestCode));
        map.put("result_code", Integer.toString(resultCode));
        report(PassportEvents.AuthEvent.SocialEvent.Companion.getActivityResult(), map);
    }

    /**
     * Carries only the stack trace; no subtype or uid is added.
     */
    public final void reportException(Exception e) {
        Map map = Checks.checkedMap(e, "e");
        map.put("error", Log.getStackTraceString(e));
        report(PassportEvents.AuthEvent.SocialEvent.Companion.getFailed(), map);
    }

    public final void reportMasterAccountLogin(MasterAccount masterAccount) {
        Map map = Checks.checkedMap(masterAccount, "masterAccount");
        String subtype = "login";
        // Account type 6 takes its subtype from the social table and type 12 from the secondary
        // table, both keyed by the account's social provider code. Any other type keeps "login".
        if (masterAccount.getAccountType() == 6) {
            subtype = (String) BindFilter.Companion.socialSubtypes().get(masterAccount.getSocialProviderCode());
        } else if (masterAccount.getAccountType() == 12) {
            subtype = (String) BindFilter.Companion.secondarySubtypes().get(masterAccount.getSocialProviderCode());
        }
        // fromLoginSDK is always "false" on this path.
        map.put("fromLoginSDK", String.valueOf(false));
        map.put("subtype", subtype);
        map.put("uid", String.valueOf(masterAccount.getUid().getValue()));
        report(PassportEvents.AuthEvent.Companion.getAuthSuccess(), map);
    }

    /**
     * Like reportAuthMethodStarted, but it also records the account uid and is sent as the social
     * success event.
     */
    public final void reportRelogin(SocialConfiguration socialConfiguration, MasterAccount masterAccount, boolean relogin, String socialAuthMethod) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(masterAccount, "masterAccount");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialAuthMethod, "socialAuthMethod");
        Map<String, String> map = new ArrayMap<>();
        map.put("subtype", BindFilter.Companion.getSubtype(socialConfiguration.getProviderCode(), socialConfiguration.getType() != SocialConfiguration.ProviderType.SOCIAL));
        map.put("uid", String.valueOf(masterAccount.getUid().getValue()));
        if (relogin) {
            map.put("relogin", "true");
        }
        map.put("method", socialAuthMethod);
        report(PassportEvents.AuthEvent.SocialEvent.Companion.getSuccess(), map);
    }

    /**
     * Marks that the provider screen is shown during sign-in, with the request code as a decimal
     * string.
     */
    public final void reportRequestCode(SocialConfiguration socialConfiguration, int requestCode) {
        Map map = Checks.checkedMap(socialConfiguration, "socialConfiguration");
        map.put("subtype", BindFilter.Companion.getSubtype(socialConfiguration.getProviderCode(), socialConfiguration.getType() != SocialConfiguration.ProviderType.SOCIAL));
        map.put("request_code", Integer.toString(requestCode));
        report(PassportEvents.AuthEvent.SocialEvent.Companion.getShowActivity(), map);
    }

    /**
     * Sent once a bound social account is saved, and adds the account uid to the binding subtype.
     */
    public final void reportSocialAccountSaved(SocialConfiguration socialConfiguration, MasterAccount masterAccount) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(masterAccount, "masterAccount");
        Map<String, String> params = createParams(socialConfiguration);
        params.put("uid", String.valueOf(masterAccount.getUid().getValue()));
        report(PassportEvents.SocialBindingEvent.Companion.getAccountSaved(), params);
    }

    /**
     * Reports a sign-in failure with subtype and stack trace; reportSocialError sends the same
     * kind of data as a binding failure.
     */
    public final void reportSocialAuthFailed(SocialConfiguration socialConfiguration, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        Map<String, String> map = new ArrayMap<>();
        map.put("subtype", BindFilter.Companion.getSubtype(socialConfiguration.getProviderCode(), socialConfiguration.getType() != SocialConfiguration.ProviderType.SOCIAL));
        map.put("error", Log.getStackTraceString(throwable));
        report(PassportEvents.AuthEvent.SocialEvent.Companion.getError(), map);
    }

    /**
     * This cancellation event and the launch event below carry no fields of their own; only
     * session_hash may be added by report.
     */
    public final void reportSocialCancelled() {
        report(PassportEvents.AuthEvent.SocialEvent.Companion.getCancel(), new ArrayMap<String, String>());
    }

    public final void reportSocialError(SocialConfiguration socialConfiguration, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        Map<String, String> params = createParams(socialConfiguration);
        String stackTraceString = Log.getStackTraceString(throwable);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stackTraceString, "Log.getStackTraceString(throwable)");
        params.put("error", stackTraceString);
        report(PassportEvents.SocialBindingEvent.Companion.getFailed(), params);
    }

    /**
     * Binding success sends only the subtype from createParams.
     */
    public final void reportSocialFinished(SocialConfiguration socialConfiguration) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        report(PassportEvents.SocialBindingEvent.Companion.getSuccess(), createParams(socialConfiguration));
    }

    /**
     * Sends the sign-in start event, using the same subtype rule as createParams.
     */
    public final void reportSocialLoginRequested(SocialConfiguration socialConfiguration) {
        Map map = Checks.checkedMap(socialConfiguration, "socialConfiguration");
        map.put("subtype", BindFilter.Companion.getSubtype(socialConfiguration.getProviderCode(), socialConfiguration.getType() != SocialConfiguration.ProviderType.SOCIAL));
        report(PassportEvents.AuthEvent.SocialEvent.Companion.getStart(), map);
    }

    /**
     * The first binding event, with only the subtype.
     */
    public final void reportSocialStarted(SocialConfiguration socialConfiguration) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        report(PassportEvents.SocialBindingEvent.Companion.getTryBinding(), createParams(socialConfiguration));
    }

    public final void reportSocialStartedAuth() {
        report(PassportEvents.AuthEvent.SocialEvent.Companion.getLaunch(), new ArrayMap<String, String>());
    }

    /**
     * A null value stops session_hash from being added to later events.
     */
    public final void setSessionHash(String sessionHash) {
        this.sessionHash = sessionHash;
    }
}

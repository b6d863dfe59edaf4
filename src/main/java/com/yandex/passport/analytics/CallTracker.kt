package com.yandex.passport.analytics

import com.yandex.passport.account.Uid

/**
 * Runs the sign-in client's backend calls that are reported one by one, reporting whether each
 * succeeded, and reports the backend's temporary failures that a call is retried after.
 */
class CallTracker(private val tracker: AppAnalyticsTracker) {

    fun reportSubmitDeviceAuthorization(call: () -> Unit) = report("device_authorization.submit", emptyMap(), call)

    fun reportDeviceAuthorizationRequest(call: () -> Unit) = report("device_authorization.request", emptyMap(), call)

    fun reportGetAccountInfo(call: () -> Any?): Any? = report("device_code", emptyMap(), call)

    fun reportSendAuthToTrack(call: () -> Any?, uid: Uid, trackId: String) {
        report("send_auth_to_track", mapOf("uid" to uid.value.toString(), "track_id" to trackId), call)
    }

    fun reportRetry(exception: Exception) {
        tracker.trackEvent(PassportEvents.ErrorEvent.backendTemporaryError, mapOf("error" to exception.message))
    }

    private fun <T> report(event: String, params: Map<String, String>, call: () -> T): T {
        try {
            return call().also { tracker.trackEvent(event, params + PassportEvents.createResult(true, null)) }
        } catch (e: Exception) {
            tracker.trackEvent(event, params + PassportEvents.createResult(false, e.message))
            throw e
        }
    }
}

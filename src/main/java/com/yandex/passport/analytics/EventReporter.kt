package com.yandex.passport.analytics

/**
 * Reports the sign-in flow's events through the SDK's [AppAnalyticsTracker].
 */
class EventReporter(private val tracker: AppAnalyticsTracker) {

    /**
     * An account event (added, updated, its adding failed) for the account of the uid.
     */
    fun reportEvent(eventName: String, uid: Long, result: String) {
        tracker.trackEvent(eventName, mapOf("uid" to uid.toString(), "result" to result))
    }

    fun reportWebError(event: PassportEvents.ErrorEvent, url: String?) {
        tracker.trackEvent(event, mapOf("uri" to url))
    }

    fun reportAnnouncementSent(announcement: com.yandex.passport.accounts.announce.Announcement) {
        tracker.trackEvent(
            PassportEvents.CoreEvent.announcementSent,
            mapOf("reason" to announcement.reason, "sender" to announcement.sender)
        )
    }

    fun reportRemoveAccount(account: com.yandex.passport.account.MasterAccount) {
        tracker.trackEvent(PassportEvents.CoreEvent.accountRemoving, mapOf("uid" to account.uid.value.toString()))
    }

    /**
     * The sign-in passed on to the browser: the user agreed, the browser opened, and how it came
     * back.
     */
    fun reportOpenBrowser() {
        tracker.trackEvent(PassportEvents.NativeToBrowserAuthEvent.started, emptyMap())
    }

    fun reportBrowserOpened() {
        tracker.trackEvent(PassportEvents.NativeToBrowserAuthEvent("browser_opened"), emptyMap())
    }

    fun reportCheckboxShown() {
        tracker.trackEvent(PassportEvents.NativeToBrowserAuthEvent("checkbox_shown"), emptyMap())
    }

    fun reportBrowserSuccess() {
        tracker.trackEvent(PassportEvents.NativeToBrowserAuthEvent.succeeded, emptyMap())
    }

    fun reportBrowserCancelled() {
        tracker.trackEvent(PassportEvents.NativeToBrowserAuthEvent.canceled, emptyMap())
    }

    fun reportError(errorCode: String) {
        tracker.trackEvent(PassportEvents.NativeToBrowserAuthEvent.failed, mapOf("error" to errorCode))
    }

    /**
     * An error a sign-in screen shows, by its code.
     */
    fun reportEventError(eventError: com.yandex.passport.ui.common.EventError) {
        tracker.trackEvent(PassportEvents.ErrorEvent.showError, mapOf("error" to eventError.errorCode))
    }

    /**
     * Whether the credentials were saved to Smart Lock, and the screen that saved them.
     */
    fun handleSmartLockResult(saved: Boolean, screen: String) {
        tracker.trackEvent(
            if (saved) PassportEvents.AuthEvent.SmartlockEvent.saveSuccess else PassportEvents.AuthEvent.SmartlockEvent.saveFail,
            mapOf("screen" to screen)
        )
    }

    fun reportSuspiciousEnterPush(payload: com.yandex.passport.push.SuspiciousEnterPayload) {
        tracker.trackEvent(PassportEvents.SecurePushEvent.getPush, mapOf("uid" to payload.uid.toString()))
    }

    /** The suspicious enter screen: shown, "it was me", and the password changed. */
    fun reportScreenShown(payload: com.yandex.passport.push.SuspiciousEnterPayload) {
        tracker.trackEvent(PassportEvents.SecurePushEvent.showDialog, mapOf("uid" to payload.uid.toString()))
    }

    fun reportError(payload: com.yandex.passport.push.SuspiciousEnterPayload, error: Throwable?) {
        tracker.trackEvent(PassportEvents.SecurePushEvent("error"), mapOf("uid" to payload.uid.toString(), "error" to error?.toString()))
    }

    fun reportAllOkClick(payload: com.yandex.passport.push.SuspiciousEnterPayload) {
        tracker.trackEvent(PassportEvents.SecurePushEvent.okButton, mapOf("uid" to payload.uid.toString()))
    }

    fun reportConfirmed(payload: com.yandex.passport.push.SuspiciousEnterPayload) {
        tracker.trackEvent(PassportEvents.SecurePushEvent.changePassButton, mapOf("uid" to payload.uid.toString()))
    }

    /** The phone number screen of phone binding: the number sent, or the error it got. */
    fun reportBindPhoneSubmit() {
        tracker.trackEvent(PassportEvents.BindPhoneEvent.numberNext, emptyMap())
    }

    fun reportBindPhoneError(errorCode: String?) {
        tracker.trackEvent(PassportEvents.BindPhoneEvent.numberError, mapOf("error" to errorCode))
    }

    /** A back stack screen resolved to no screen to show. */
    fun reportEmptyBackStack() {
        tracker.trackEvent(PassportEvents.CoreEvent("empty_back_stack"), emptyMap())
    }

    fun reportWebAuthPush(payload: com.yandex.passport.push.WebAuthPayload) {
        tracker.trackEvent(PassportEvents.WebUrlPushEvent, mapOf("uid" to payload.uid.toString()))
    }

    /**
     * A web sign-in push came for an account the device does not hold.
     */
    fun reportWebAuthPushAccountMissing() {
        tracker.trackEvent(PassportEvents.WebCardPushEvent.error, mapOf("error" to "account_missing"))
    }

    /**
     * The outcome of building a sign-in url for an account: the error's text when it failed.
     */
    fun reportAuthUrlResult(uid: com.yandex.passport.account.Uid, analyticsParams: Map<String, String>, error: Exception?) {
        tracker.trackEvent(
            PassportEvents.CoreEvent.getAuthUrl,
            analyticsParams + mapOf("uid" to uid.value.toString(), "success" to (error == null).toString(), "error" to error?.message)
        )
    }

    fun reportAccountRemovalAllowed(allowed: Boolean) {
        tracker.trackEvent(PassportEvents.CoreEvent.accountRemoving, mapOf("allowed" to allowed.toString()))
    }

    /**
     * An account of a kind the sign-in screens do not know (not a modern one).
     */
    fun reportUnknownAccount() {
        tracker.trackEvent(PassportEvents.CoreEvent.accountCorrupted, mapOf("error" to "unknown_account"))
    }

    /**
     * Sharing accounts with another application failed.
     */
    fun reportSsoError(message: String, error: Exception) {
        tracker.trackEvent(PassportEvents.ErrorEvent("sso"), mapOf("message" to message, "error" to error.message))
    }

    /**
     * The auth SDK flow for a client: started, the account choice cancelled, and the account it
     * ended with (fromAuthSdk tells the SDK flow from the others).
     */
    fun reportAuthSdkStarted(properties: com.yandex.passport.a.u.authresult.AuthSdkProperties) {
        tracker.trackEvent(PassportEvents.AuthEvent.launch, mapOf("client_id" to properties.clientId))
    }

    /**
     * A sign-in ended with the account: a relogin tells so; a track's sign-in names the track
     * (a QR code or a link) instead, and its failure the error shown.
     */
    fun reportAuthSuccess(account: com.yandex.passport.account.MasterAccount, relogin: Boolean) {
        tracker.trackEvent(
            PassportEvents.AuthEvent.authSuccess,
            mapOf("uid" to account.uid.value.toString(), "relogin" to relogin.toString())
        )
    }

    fun reportRelogin(uid: com.yandex.passport.account.Uid) {
        tracker.trackEvent(PassportEvents.AuthEvent("relogin"), mapOf("uid" to uid.value.toString()))
    }

    fun reportAuthSuccess(trackId: com.yandex.passport.internal.parcel.TrackId) {
        tracker.trackEvent(PassportEvents.AuthEvent.authSuccess, mapOf("track_id" to trackId.value))
    }

    fun reportAuthFailure(trackId: com.yandex.passport.internal.parcel.TrackId, error: com.yandex.passport.ui.common.EventError) {
        tracker.trackEvent(
            PassportEvents.AuthByTrackIdEvent.showError,
            mapOf("track_id" to trackId.value, "error" to error.errorCode)
        )
    }

    fun reportAccountChoiceCancelled() {
        tracker.trackEvent(PassportEvents.AuthEvent.cancel, emptyMap())
    }

    fun reportAccountAuthorized(account: com.yandex.passport.account.MasterAccount, fromAuthSdk: Boolean) {
        tracker.trackEvent(
            PassportEvents.AuthEvent.authSuccess,
            mapOf("uid" to account.uid.value.toString(), "from_auth_sdk" to fromAuthSdk.toString())
        )
    }

    /**
     * The payment confirmation an auth SDK sign-in needs: asked for, opened in-app (web) or in
     * another application (its package), and confirmed.
     */
    fun reportPaymentAuthRequired(source: String) {
        tracker.trackEvent(PassportEvents.PaymentAuthEvent.required, mapOf("source" to source))
    }

    fun reportAuthStarted() {
        tracker.trackEvent(PassportEvents.PaymentAuthEvent.webOpen, emptyMap())
    }

    fun reportPackage(packageName: String) {
        tracker.trackEvent(PassportEvents.PaymentAuthEvent.nativeOpen, mapOf("package" to packageName))
    }

    fun reportPaymentAuthSucceeded() {
        tracker.trackEvent(PassportEvents.PaymentAuthEvent.success, emptyMap())
    }

    /**
     * The auth SDK's consent screen for a client: scopes shown, accepted, declined, or failed.
     */
    fun reportPermissionsShown(clientId: String) {
        tracker.trackEvent(PassportEvents.LoginSdkEvent.showScopes, mapOf("client_id" to clientId))
    }

    fun reportAuthSdkAccepted(clientId: String) {
        tracker.trackEvent(PassportEvents.LoginSdkEvent.accept, mapOf("client_id" to clientId))
    }

    fun reportAuthSdkDeclined(clientId: String) {
        tracker.trackEvent(PassportEvents.LoginSdkEvent.decline, mapOf("client_id" to clientId))
    }

    fun reportAuthSdkError(error: Exception) {
        tracker.trackEvent(PassportEvents.LoginSdkEvent.error, mapOf("error" to error.message))
    }

    /** The outcome of an auto-login: no account passed the filter, none could sign in, or one did. */
    enum class AutoLoginStatus { EMPTY, FAIL, SUCCESS }

    fun reportAutoLogin(mode: com.yandex.passport.api.PassportAutoLoginMode, status: AutoLoginStatus) {
        tracker.trackEvent(PassportEvents.CoreEvent("autologin"), mapOf("mode" to mode.name, "status" to status.name))
    }

    /** The current account changed; null when it was cleared. */
    fun reportCurrentAccountChanged(account: com.yandex.passport.account.MasterAccount?) {
        tracker.trackEvent(PassportEvents.CoreEvent("current_account_changed"), mapOf("uid" to account?.uid?.value?.toString()))
    }

    fun reportGetAccount(success: Boolean) {
        tracker.trackEvent(PassportEvents.CoreEvent("get_account"), mapOf("success" to success.toString()))
    }

    fun reportMergeAccounts(success: Boolean) {
        tracker.trackEvent(PassportEvents.CoreEvent("merge_accounts"), mapOf("success" to success.toString()))
    }

    class Formatter {
        /**
         * The provider code as analytics shows it; providers that are not social networks (the
         * mail ones) are marked as such.
         */
        fun formatProvider(providerCode: String?, isNotSocial: Boolean): String =
            if (isNotSocial) "mail.$providerCode" else providerCode.toString()
    }

    companion object {
        @JvmField
        val formatter = Formatter()
    }

    /**
     * The secure QR sign-in dialog: shown, and the user's answer.
     */
    fun reportQrSecureAuthShown() {
        tracker.trackEvent(PassportEvents.AcceptAuthDialogEvent.SecureAcceptEvent.show, emptyMap())
    }

    fun reportAccept() {
        tracker.trackEvent(PassportEvents.AcceptAuthDialogEvent.SecureAcceptEvent.accept, emptyMap())
    }

    fun reportDecline() {
        tracker.trackEvent(PassportEvents.AcceptAuthDialogEvent.SecureAcceptEvent.decline, emptyMap())
    }

    fun reportQrSecureAuthCancelled() {
        tracker.trackEvent(PassportEvents.AcceptAuthDialogEvent.SecureAcceptEvent("cancel"), emptyMap())
    }
}

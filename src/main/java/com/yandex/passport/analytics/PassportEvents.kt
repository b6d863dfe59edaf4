/*
 * Defines the fixed catalogue of analytics event names that this code reports, grouped by area as
 * typed constants. Each group is a subclass of EventName whose constructor adds the group's prefix
 * to a short suffix. Callers pass the event object around, and the tracker reads the final dotted
 * string through eventName or toString. Most groups build their events once as companion vals when
 * the companion is first touched. A few factory objects either hand back those shared instances or
 * build a new event on every call. createResult supplies the matching parameter map: a success
 * flag and an optional error text.
 */
package com.yandex.passport.analytics

import androidx.collection.ArrayMap
import util.Checks

object PassportEvents {

    @JvmField
    val errorEvent: EventName = SimpleEvent("error")

    /**
     * Base of all event groups; it holds the final name string, fixed at construction. It does not
     * override equals or hashCode, so two instances carrying the same name are unequal. Code that
     * compares or looks up events should use eventName or the shared companion instances.
     */
    abstract class EventName(val eventName: String) {
        // Returning the raw name lets an event be used wherever text is built. For example, a
        // template holding LocalEvent.syncedBySso yields "local.synced_by_sso".
        override fun toString(): String {
            return eventName
        }
    }

    /**
     * A single object with a fixed, unprefixed name; unlike the class-based groups, it takes no
     * suffix and has exactly one instance.
     */
    object WebUrlPushEvent : EventName("web_url_push")

    /**
     * Error group: each constant passes the "error." prefix and its suffix to Checks.concat. This
     * happens once, when the companion is initialised.
     */
    class ErrorEvent : EventName {

        /**
         * The constructor is public, so call sites may build error names beyond the constants
         * below. Each such call creates a new, separately compared object.
         */
        constructor(event: String) : super(Checks.concat("error.", event))

        /**
         * All constants are created together on first access to the companion and then shared.
         * Their Kotlin names mix upper snake case and camel case, but only the string suffix is
         * reported.
         */
        companion object {
            val RELEASE_WITH_DEBUG_LIBRARY: ErrorEvent = ErrorEvent("release_application_with_debug_library")
            val APPLICATION_SIGNATURE_MISMATCH: ErrorEvent = ErrorEvent("application_signature_mismatch")
            val APPLICATION_SIGNATURE_CHECKING_ERROR: ErrorEvent = ErrorEvent("application_signature_checking_error")
            val SELF_APPLICATION_TRUSTED_LOAD_APPLICATION_INFO_ERROR: ErrorEvent = ErrorEvent("self_application_trusted_load_application_info_error")
            val googleApiClientConnection: ErrorEvent = ErrorEvent("google_api_client_connection")
            val DAGGER_INIT: ErrorEvent = ErrorEvent("dagger_init")
            val RUNTIME_CONFIGURATION_VALIDATOR_WARNING: ErrorEvent = ErrorEvent("runtime_configuration_validator_warning")
            val socialAuth: ErrorEvent = ErrorEvent("social_auth")
            val reloginLegacyAccount: ErrorEvent = ErrorEvent("relogin_legacy_account")
            val wrongDataInPassportApi: ErrorEvent = ErrorEvent("wrong_data_in_passport_api")
            val PASSPORT_JOB_INTENT_SERVICE_DEQUEUE_WORK_ERROR: ErrorEvent = ErrorEvent("passport_job_intent_service_dequeue_work_error")
            val PASSPORT_GENERIC_WORK_ITEM_COMPLETE_ERROR: ErrorEvent = ErrorEvent("passport_generic_work_item_complete_error")
            val showUnknownError: ErrorEvent = ErrorEvent("show_unknown_error")
            val webResourceLoadingError: ErrorEvent = ErrorEvent("web_resource_loading_error")
            val webNetworkError: ErrorEvent = ErrorEvent("web_network_error")
            val showError: ErrorEvent = ErrorEvent("show_error")
            // The Kotlin name and the reported suffix differ here: the suffix ends in "_warning".
            // Analytics sees only the suffix.
            val throwIfInPassportProcess: ErrorEvent = ErrorEvent("throw_if_in_passport_process_warning")
            val backendTemporaryError: ErrorEvent = ErrorEvent("backend_temporary_error")
            val REVOKE_TOKEN_FAILED: ErrorEvent = ErrorEvent("revoke_token_failed")
            val REVOKE_TOKEN_EXCEPTION: ErrorEvent = ErrorEvent("revoke_token_exception")
        }
    }

    /**
     * Core group: the "core." prefix and the suffix go to Checks.concat. The public constructor
     * also allows other core names to be built at call sites.
     */
    class CoreEvent : EventName {

        constructor(event: String) : super(Checks.concat("core.", event))

        companion object {
            val invalidate: CoreEvent = CoreEvent("invalidate")
            // Only getToken, stashUpdating, accountRemoving and accountsRestoration carry
            // @JvmField, so only they are static fields for Java. The others are read from Java
            // through Companion getters such as getInvalidate().
            @JvmField
            val getToken: CoreEvent = CoreEvent("get_token")
            val getXtoken: CoreEvent = CoreEvent("get_xtoken")
            val pinCreate: CoreEvent = CoreEvent("pin_create")
            val pinReset: CoreEvent = CoreEvent("pin_reset")
            val activation: CoreEvent = CoreEvent("activation")
            val getAuthUrl: CoreEvent = CoreEvent("get_auth_url")
            val getCodeByToken: CoreEvent = CoreEvent("get_code_by_token")
            val announcementSent: CoreEvent = CoreEvent("announcement_sent")
            val announcementReceived: CoreEvent = CoreEvent("announcement_received")
            val synchronization: CoreEvent = CoreEvent("synchronization")
            @JvmField
            val stashUpdating: CoreEvent = CoreEvent("stash_updating")
            val masterTokenRevoking: CoreEvent = CoreEvent("master_token_revoking")
            val masterTokenRemoving: CoreEvent = CoreEvent("master_token_removing")
            val accountDowngrading: CoreEvent = CoreEvent("account_downgrading")
            val legacyExtraDataUidRemoving: CoreEvent = CoreEvent("legacy_extra_data_uid_removing")
            @JvmField
            val accountRemoving: CoreEvent = CoreEvent("account_removing")
            @JvmField
            val accountsRestoration: CoreEvent = CoreEvent("accounts_restoration")
            val invalidAuthenticator: CoreEvent = CoreEvent("invalid_authenticator")
            val accountCorrupted: CoreEvent = CoreEvent("account_corrupted")
            val accountsRetrieval: CoreEvent = CoreEvent("accounts_retrieval")
            val accountsRestorationResult: CoreEvent = CoreEvent("accounts_restoration_result")
            val accountsCountMismatchAfterRestoration: CoreEvent = CoreEvent("accounts_count_mismatch_after_restoration")
            val accountsCountMismatchInRetrieve: CoreEvent = CoreEvent("accounts_count_mismatch_in_retrieve")
        }
    }

    /**
     * The nested classes here are separate EventName subclasses, not subclasses of AuthEvent.
     * Nesting only groups them by name, and each passes its own full "auth.…" prefix instead of
     * inheriting AuthEvent's.
     */
    class AuthEvent : EventName {

        class AutologinEvent : EventName {

            /**
             * The prefix carries both the auth and the autologin levels, so these names sit one
             * level below the plain AuthEvent names.
             */
            constructor(event: String) : super(Checks.concat("auth.autologin.", event))

            companion object {
                val showToast: AutologinEvent = AutologinEvent("show_toast")
                val failedWithSmartlock: AutologinEvent = AutologinEvent("failed_with_smartlock")
                val smartlockConnectFailed: AutologinEvent = AutologinEvent("smartlock_connect_failed")
                val retryShow: AutologinEvent = AutologinEvent("retry_show")
                val retryClick: AutologinEvent = AutologinEvent("retry_click")
                val retryError: AutologinEvent = AutologinEvent("retry_error")
                val retrySuccess: AutologinEvent = AutologinEvent("retry_success")
                val callDurationWithSmartlock: AutologinEvent = AutologinEvent("call_duration_with_smartlock")
                val finish: AutologinEvent = AutologinEvent("finish")
            }
        }

        class SmartlockEvent : EventName {

            constructor(event: String) : super(Checks.concat("auth.smartlock.", event))

            companion object {
                val importTry: SmartlockEvent = SmartlockEvent("import_try")
                val importError: SmartlockEvent = SmartlockEvent("import_error")
                val importSuccess: SmartlockEvent = SmartlockEvent("import_success")
                val saveSuccess: SmartlockEvent = SmartlockEvent("save_success")
                val saveFail: SmartlockEvent = SmartlockEvent("save_fail")
                val deleteSuccess: SmartlockEvent = SmartlockEvent("delete_success")
                val deleteFailed: SmartlockEvent = SmartlockEvent("delete_failed")
            }
        }

        class SocialEvent : EventName {
            /**
             * Nested inside SocialEvent for naming only; a GimapEvent is not a SocialEvent. Its
             * prefix repeats "auth.social." and adds a "gimap." level.
             */
            class GimapEvent : EventName {

                constructor(event: String) : super(Checks.concat("auth.social.gimap.", event))

                companion object {
                    val show: GimapEvent = GimapEvent("show")
                    val cancel: GimapEvent = GimapEvent("cancel")
                    val success: GimapEvent = GimapEvent("success")
                    val failed: GimapEvent = GimapEvent("failed")
                    val gimapError: GimapEvent = GimapEvent("gimap_error")
                    val restoreFromTrackError: GimapEvent = GimapEvent("restore_from_track_error")
                    val cancelToAnotherProvider: GimapEvent = GimapEvent("cancel_to_another_provider")
                }
            }

            constructor(event: String) : super(Checks.concat("auth.social.", event))

            companion object {
                val cancel: SocialEvent = SocialEvent("cancel")
                val success: SocialEvent = SocialEvent("success")
                val failed: SocialEvent = SocialEvent("failed")
                val showActivity: SocialEvent = SocialEvent("show_activity")
                val activityResult: SocialEvent = SocialEvent("activity_result")
                val nativeFailure: SocialEvent = SocialEvent("native_failure")
                val nativeCancel: SocialEvent = SocialEvent("native_cancel")
                val nativeNotSupported: SocialEvent = SocialEvent("native_not_supported")
            // Despite the shallower indent these lines are still inside the companion's braces, so
            // they are shared SocialEvent constants like those above.
            val error: SocialEvent = SocialEvent("error")
            val start: SocialEvent = SocialEvent("start")
            val launch: SocialEvent = SocialEvent("launch")
            }
        }

        class QrEvent : EventName {

            constructor(event: String) : super(Checks.concat("auth.qr.", event))

            companion object {
                val gotCookie: QrEvent = QrEvent("got_cookie")
                val succeeded: QrEvent = QrEvent("succeeded")
                val errorCookie: QrEvent = QrEvent("error_cookie")
                val userCanceled: QrEvent = QrEvent("user_canceled")
            }
        }

        /**
         * The bare "auth." prefix is used here. launch and cancel below are distinct objects from
         * SocialEvent.launch and SocialEvent.cancel, even though the suffixes match.
         */
        constructor(event: String) : super(Checks.concat("auth.", event))

        companion object {
            val authSuccess: AuthEvent = AuthEvent("auth_success")
            val socialAuthStarted: AuthEvent = AuthEvent("social_auth_started")
            val cancel: AuthEvent = AuthEvent("cancel")
            val launch: AuthEvent = AuthEvent("launch")
            val authFail: AuthEvent = AuthEvent("auth_fail")
            val authTry: AuthEvent = AuthEvent("auth_try")
            val saveModernAccount: AuthEvent = AuthEvent("save_modern_account")
            val returnAccount: AuthEvent = AuthEvent("return_account")
        }
    }

    /**
     * Abstract, so names are only built through subclasses that supply a dialog type. That type
     * becomes the middle segment of the name.
     */
    abstract class AcceptAuthDialogEvent : EventName {

        class SecureAcceptEvent : AcceptAuthDialogEvent {

            /**
             * Fixes the type to "secure": SecureAcceptEvent("decline") yields
             * "accept_auth_dialog.secure.decline".
             */
            constructor(event: String) : super("secure", event)

            companion object {
                val show: SecureAcceptEvent = SecureAcceptEvent("show")
                val accept: SecureAcceptEvent = SecureAcceptEvent("accept")
                val decline: SecureAcceptEvent = SecureAcceptEvent("decline")
            }
        }

        /**
         * Builds the name with a string template instead of Checks.concat. It joins the prefix,
         * the type and the event with dots, in that order.
         */
        constructor(type: String, event: String) : super("accept_auth_dialog.$type.$event")

        /**
         * The companion is empty, so every accept-dialog event constant comes from
         * SecureAcceptEvent.
         */
        companion object
    }

    class AccountNotAuthorizedEvent : EventName {

        constructor(event: String) : super(Checks.concat("account_not_authorized.", event))

        companion object {
            val show: AccountNotAuthorizedEvent = AccountNotAuthorizedEvent("show")
            val dismiss: AccountNotAuthorizedEvent = AccountNotAuthorizedEvent("dismiss")
            val openRelogin: AccountNotAuthorizedEvent = AccountNotAuthorizedEvent("open_relogin")
        }
    }

    class ApplinkActivityEvent : EventName {

        constructor(event: String) : super(Checks.concat("applink_activity.", event))

        companion object {
            val start: ApplinkActivityEvent = ApplinkActivityEvent("start")
            val finish: ApplinkActivityEvent = ApplinkActivityEvent("finish")
            val error: ApplinkActivityEvent = ApplinkActivityEvent("error")
        }
    }

    class AuthByTrackIdEvent : EventName {

        constructor(event: String) : super(Checks.concat("auth_by_track_id.", event))

        companion object {
            val start: AuthByTrackIdEvent = AuthByTrackIdEvent("start")
            val showAceptDialog: AuthByTrackIdEvent = AuthByTrackIdEvent("show_acept_dialog")
            val userAccepted: AuthByTrackIdEvent = AuthByTrackIdEvent("user_accepted")
            val showError: AuthByTrackIdEvent = AuthByTrackIdEvent("show_error")
            val showFinishRegistration: AuthByTrackIdEvent = AuthByTrackIdEvent("show_finish_registration")
            val cancelFinishRegistration: AuthByTrackIdEvent = AuthByTrackIdEvent("cancel_finish_registration")
            val successFinishRegistration: AuthByTrackIdEvent = AuthByTrackIdEvent("success_finish_registration")
            val cancel: AuthByTrackIdEvent = AuthByTrackIdEvent("cancel")
            val started: AuthByTrackIdEvent = AuthByTrackIdEvent("started")
            val ignored: AuthByTrackIdEvent = AuthByTrackIdEvent("ignored")

            // @JvmField gives Java a static Factory instance. Java would otherwise reach these
            // constants only through Companion getters.
            @JvmField
            val factory = Factory()
        }

        /**
         * Stateless. Each method returns the existing companion constant, so repeated calls give
         * the identical object and no new name is built here.
         */
        class Factory {
            fun start() = AuthByTrackIdEvent.start
            fun started() = AuthByTrackIdEvent.started
            fun showAceptDialog() = AuthByTrackIdEvent.showAceptDialog
            fun userAccepted() = AuthByTrackIdEvent.userAccepted
            fun showError() = AuthByTrackIdEvent.showError
            fun showFinishRegistration() = AuthByTrackIdEvent.showFinishRegistration
            fun cancelFinishRegistration() = AuthByTrackIdEvent.cancelFinishRegistration
            fun ignored() = AuthByTrackIdEvent.ignored
        }
    }

    class BindPhoneEvent : EventName {

        constructor(event: String) : super(Checks.concat("bind_phone.", event))

        companion object {
            val numberStart: BindPhoneEvent = BindPhoneEvent("number_start")
            val numberNext: BindPhoneEvent = BindPhoneEvent("number_next")
            val numberError: BindPhoneEvent = BindPhoneEvent("number_error")
            val smsStart: BindPhoneEvent = BindPhoneEvent("sms_start")
            val smsNext: BindPhoneEvent = BindPhoneEvent("sms_next")
            val smsError: BindPhoneEvent = BindPhoneEvent("sms_error")
            val smsResend: BindPhoneEvent = BindPhoneEvent("sms_resend")
            val success: BindPhoneEvent = BindPhoneEvent("success")
        }
    }

    /**
     * Passes the same "social_application_bind." prefix as SocialApplicationBindEvent further
     * down. Events of both classes with equal suffixes therefore report equal strings while
     * remaining different types.
     */
    class SocialAppBindEvent : EventName {

        constructor(event: String) : super(Checks.concat("social_application_bind.", event))

        companion object {
            @JvmField
            val factory = Factory()
        }

        /**
         * Unlike AuthByTrackIdEvent.Factory, each call constructs a new event, because this class
         * has no shared constants. Two calls to start() thus give unequal objects with the same
         * name.
         */
        class Factory {
            fun start() = SocialAppBindEvent("start")
            fun opened() = SocialAppBindEvent("opened")
            fun result() = SocialAppBindEvent("result")
            fun status() = SocialAppBindEvent("status")
            fun browserResult() = SocialAppBindEvent("browser_result")
            fun permissionAccepted() = SocialAppBindEvent("permission_accepted")
            fun permissionDeclined() = SocialAppBindEvent("permission_declined")
            fun accountSelected() = SocialAppBindEvent("account_selected")
            fun relogined() = SocialAppBindEvent("relogined")
        }
    }

    class CarouselEvent : EventName {

        constructor(event: String) : super(Checks.concat("carousel.", event))

        companion object {
            val deleteAccount: CarouselEvent = CarouselEvent("delete_account")
        }
    }

    class LoginSdkEvent : EventName {

        constructor(event: String) : super(Checks.concat("loginsdk.", event))

        companion object {
            val accept: LoginSdkEvent = LoginSdkEvent("accept")
            val decline: LoginSdkEvent = LoginSdkEvent("decline")
            val showScopes: LoginSdkEvent = LoginSdkEvent("show_scopes")
            val error: LoginSdkEvent = LoginSdkEvent("error")
        }
    }

    class SecurePushEvent : EventName {

        constructor(event: String) : super(Checks.concat("secure_push.", event))

        companion object {
            val getPush: SecurePushEvent = SecurePushEvent("get_push")
            val showDialog: SecurePushEvent = SecurePushEvent("show_dialog")
            val okButton: SecurePushEvent = SecurePushEvent("ok_button")
            val changePassButton: SecurePushEvent = SecurePushEvent("change_pass_button")
            val changePassError: SecurePushEvent = SecurePushEvent("change_pass_error")
        }
    }

    class LinkageEvent : EventName {

        constructor(event: String) : super(Checks.concat("linkage.", event))

        companion object {
            val checkForLinkage: LinkageEvent = LinkageEvent("check_for_linkage")
            val methodLink: LinkageEvent = LinkageEvent("method_link")
            val methodCancel: LinkageEvent = LinkageEvent("method_cancel")
        }
    }

    class DeviceAuthEvent : EventName {

        constructor(event: String) : super(Checks.concat("device_auth.", event))

        companion object {
            // These suffixes contain their own dot, so the reported name gains a further segment
            // under the device_auth prefix, such as device_code followed by success.
            val deviceCodeSuccess: DeviceAuthEvent = DeviceAuthEvent("device_code.success")
            val deviceCodeError: DeviceAuthEvent = DeviceAuthEvent("device_code.error")
            val submitSuccess: DeviceAuthEvent = DeviceAuthEvent("submit.success")
            val submitError: DeviceAuthEvent = DeviceAuthEvent("submit.error")
            val commitSuccess: DeviceAuthEvent = DeviceAuthEvent("commit.success")
            val commitError: DeviceAuthEvent = DeviceAuthEvent("commit.error")
        }
    }

    class DiagnosticEvent : EventName {

        constructor(event: String) : super(Checks.concat("diagnostic.", event))

        companion object {
            val smsScreenClose: DiagnosticEvent = DiagnosticEvent("sms_screen_close")
            val smartlockResultNull: DiagnosticEvent = DiagnosticEvent("smartlock_result_null")
            val socialRegPortalAccount: DiagnosticEvent = DiagnosticEvent("social_reg_portal_account")
            val showFragmentNpe: DiagnosticEvent = DiagnosticEvent("show_fragment_npe")
            val authenticatorNull: DiagnosticEvent = DiagnosticEvent("authenticator_null")
            val authenticatorFixed: DiagnosticEvent = DiagnosticEvent("authenticator_fixed")
            val authenticatorNotFixed: DiagnosticEvent = DiagnosticEvent("authenticator_not_fixed")
            val accountUpdatedInsteadOfAdd: DiagnosticEvent = DiagnosticEvent("account_updated_instead_of_add")
            val accountFailedToAdd: DiagnosticEvent = DiagnosticEvent("account_failed_to_add")
            val accountRecreated: DiagnosticEvent = DiagnosticEvent("account_recreated")
            val accountFailedToRecreateOnDelete: DiagnosticEvent = DiagnosticEvent("account_failed_to_recreate_on_delete")
            val accountFailedToRecreateOnAdd: DiagnosticEvent = DiagnosticEvent("account_failed_to_recreate_on_add")
            val accountCreatedWithSyntheticName: DiagnosticEvent = DiagnosticEvent("account_created_with_synthetic_name")
            val domikActivityExtrasNull: DiagnosticEvent = DiagnosticEvent("domik_activity_extras_null")
            val sendSessionIdOnlyForMasterToken: DiagnosticEvent = DiagnosticEvent("send_session_id_only_for_master_token")
            val sendAllCookiesForMasterToken: DiagnosticEvent = DiagnosticEvent("send_all_cookies_for_master_token")
            val sendCookiesSessionIdForMasterToken: DiagnosticEvent = DiagnosticEvent("send_cookies_session_id_for_master_token")
            val legacyDatabaseAccess: DiagnosticEvent = DiagnosticEvent("legacy_database_access")
            val masterTokenUpdate: DiagnosticEvent = DiagnosticEvent("master_token_update")
            val masterTokenDecryptError: DiagnosticEvent = DiagnosticEvent("master_token_decrypt_error")
        }
    }

    class ExperimentsEvent : EventName {

        constructor(event: String) : super(Checks.concat("experiments.", event))

        companion object {
            val updateSuccess: ExperimentsEvent = ExperimentsEvent("update_success")
            val updateError: ExperimentsEvent = ExperimentsEvent("update_error")
            val parseError: ExperimentsEvent = ExperimentsEvent("parse_error")
        }
    }

    class LocalEvent : EventName {

        /**
         * Built with a template: LocalEvent("synced_by_sso") becomes "local.synced_by_sso".
         */
        constructor(event: String) : super("local.$event")

        companion object {
            val requestClientToken: LocalEvent = LocalEvent("request_client_token")
            val masterTokenCorrupting: LocalEvent = LocalEvent("master_token_corrupting")
            val syncedBySso: LocalEvent = LocalEvent("synced_by_sso")
            val providerCallPassportProcess: LocalEvent = LocalEvent("provider_call_passport_process")
            val bundleIsNullInCallProviderClient: LocalEvent = LocalEvent("bundle_is_null_in_call_provider_client")
            val applicationRemoveAccount: LocalEvent = LocalEvent("application_remove_account")
        }
    }

    class AmInfoEvent : EventName {

        /**
         * Passes the text through untouched, with no group prefix. The constant below is reported
         * exactly as "AM_System AM info v3", spaces and capitals included.
         */
        constructor(event: String) : super(event)

        companion object {
            val amSystemInfoV3: AmInfoEvent = AmInfoEvent("AM_System AM info v3")
        }
    }

    class PaymentAuthEvent : EventName {

        constructor(event: String) : super(Checks.concat("payment_auth.", event))

        companion object {
            val required: PaymentAuthEvent = PaymentAuthEvent("required")
            val nativeOpen: PaymentAuthEvent = PaymentAuthEvent("native_open")
            val webOpen: PaymentAuthEvent = PaymentAuthEvent("web_open")
            val success: PaymentAuthEvent = PaymentAuthEvent("success")
        }
    }

    class SsoEvent : EventName {

        /**
         * Built with a template: SsoEvent("give_accounts") becomes "sso.give_accounts".
         */
        constructor(event: String) : super("sso.$event")

        companion object {
            val contentProviderClientError: SsoEvent = SsoEvent("content_provider_client_error")
            val isTrustedError: SsoEvent = SsoEvent("is_trusted_error")
            val sendBroadcastInBootstrap: SsoEvent = SsoEvent("send_broadcast_in_bootstrap")
            val sendBroadcastInBackup: SsoEvent = SsoEvent("send_broadcast_in_backup")
            val insertAccountsInBootstrap: SsoEvent = SsoEvent("insert_accounts_in_bootstrap")
            val insertAccountsInBackup: SsoEvent = SsoEvent("insert_accounts_in_backup")
            val syncAccounts: SsoEvent = SsoEvent("sync_accounts")
            val giveAccounts: SsoEvent = SsoEvent("give_accounts")
            val fetchAccounts: SsoEvent = SsoEvent("fetch_accounts")
            val receiveAccounts: SsoEvent = SsoEvent("receive_accounts")
            val insertAccountsFailed: SsoEvent = SsoEvent("insert_accounts_failed")
            val insertAccountsStart: SsoEvent = SsoEvent("insert_accounts_start")
            val insertAccountsFinish: SsoEvent = SsoEvent("insert_accounts_finish")
            val createLastActionAdd: SsoEvent = SsoEvent("create_last_action_add")
        }
    }

    class SendAuthToTrackEvent : EventName {

        /**
         * Built with a template: SendAuthToTrackEvent("success") becomes
         * "send_auth_to_track.success".
         */
        constructor(event: String) : super("send_auth_to_track.$event")

        companion object {
            val error: SendAuthToTrackEvent = SendAuthToTrackEvent("error")
            val request: SendAuthToTrackEvent = SendAuthToTrackEvent("request")
            val success: SendAuthToTrackEvent = SendAuthToTrackEvent("success")
        }
    }

    class NativeToBrowserAuthEvent : EventName {

        constructor(event: String) : super(Checks.concat("native_to_browser_auth.", event))

        companion object {
            val dialogShown: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent("dialog_shown")
            val checkboxShown: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent("checkbox_shown")
            val started: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent("started")
            val succeeded: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent("succeeded")
            val canceled: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent("canceled")
            val failed: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent("failed")
        }
    }

    class WebCardPushEvent : EventName {

        constructor(event: String) : super(Checks.concat("web_card_push.", event))

        companion object {
            val started: WebCardPushEvent = WebCardPushEvent("started")
            val shown: WebCardPushEvent = WebCardPushEvent("shown")
            val error: WebCardPushEvent = WebCardPushEvent("error")
            val badPayload: WebCardPushEvent = WebCardPushEvent("bad_payload")
            val closed: WebCardPushEvent = WebCardPushEvent("closed")
            val success: WebCardPushEvent = WebCardPushEvent("success")
        }
    }

    class SocialBindingEvent : EventName {

        constructor(event: String) : super(Checks.concat("social_binding.", event))

        companion object {
            // The Kotlin name differs from the suffix "try", which is a reserved word in Kotlin;
            // only the suffix is reported.
            val tryBinding: SocialBindingEvent = SocialBindingEvent("try")
            val cancel: SocialBindingEvent = SocialBindingEvent("cancel")
            val success: SocialBindingEvent = SocialBindingEvent("success")
            val failed: SocialBindingEvent = SocialBindingEvent("failed")
            val showActivity: SocialBindingEvent = SocialBindingEvent("show_activity")
            val activityResult: SocialBindingEvent = SocialBindingEvent("activity_result")
            val accountSaved: SocialBindingEvent = SocialBindingEvent("account_saved")
        }
    }

    class SocialApplicationBindEvent : EventName {

        /**
         * Shares its prefix with SocialAppBindEvent, and most suffixes here also appear in that
         * class's Factory, so their reported strings coincide. Only error and cancelled are unique
         * to this class.
         */
        constructor(event: String) : super(Checks.concat("social_application_bind.", event))

        companion object {
            val start: SocialApplicationBindEvent = SocialApplicationBindEvent("start")
            val permissionDeclined: SocialApplicationBindEvent = SocialApplicationBindEvent("permission_declined")
            val permissionAccepted: SocialApplicationBindEvent = SocialApplicationBindEvent("permission_accepted")
            val accountSelected: SocialApplicationBindEvent = SocialApplicationBindEvent("account_selected")
            val relogined: SocialApplicationBindEvent = SocialApplicationBindEvent("relogined")
            val browserResult: SocialApplicationBindEvent = SocialApplicationBindEvent("browser_result")
            val result: SocialApplicationBindEvent = SocialApplicationBindEvent("result")
            val error: SocialApplicationBindEvent = SocialApplicationBindEvent("error")
            val cancelled: SocialApplicationBindEvent = SocialApplicationBindEvent("cancelled")
        }
    }

    class SocialBrowserEvent : EventName {

        constructor(event: String) : super(Checks.concat("social_browser.", event))

        companion object {
            val dataNull: SocialBrowserEvent = SocialBrowserEvent("data_null")
            val recreate: SocialBrowserEvent = SocialBrowserEvent("recreate")
            val browserNotFound: SocialBrowserEvent = SocialBrowserEvent("browser_not_found")
            val browserOpened: SocialBrowserEvent = SocialBrowserEvent("browser_opened")
            val openFromBrowser: SocialBrowserEvent = SocialBrowserEvent("open_from_browser")
            val newIntentEmptyUrl: SocialBrowserEvent = SocialBrowserEvent("new_intent_empty_url")
            val newIntentSuccess: SocialBrowserEvent = SocialBrowserEvent("new_intent_success")
            val canceled: SocialBrowserEvent = SocialBrowserEvent("canceled")
        }
    }

    /**
     * The lifecycle of the activity that hosts a social sign-in in the browser.
     */
    object EventFactory {
        /**
         * Each function builds a new SocialBrowserEvent on every call, and the return type hides
         * the concrete class. None of these suffixes exist among SocialBrowserEvent's companion
         * constants, so these names are only available through this object.
         */
        fun socialBrowserStarted(): EventName = SocialBrowserEvent("activity_started")
        fun socialBrowserResumed(): EventName = SocialBrowserEvent("activity_resumed")
        fun socialBrowserPaused(): EventName = SocialBrowserEvent("activity_paused")
        fun socialBrowserStopped(): EventName = SocialBrowserEvent("activity_stopped")
        fun socialBrowserTargetNotFound(): EventName = SocialBrowserEvent("target_not_found")
        fun socialBrowserTargetPackage(): EventName = SocialBrowserEvent("target_package")
        fun socialBrowserFinished(): EventName = SocialBrowserEvent("activity_finished")
        fun socialBrowserIntentFlags(): EventName = SocialBrowserEvent("intent_flags")
    }

    class SyncEvent : EventName {

        constructor(event: String) : super(Checks.concat("sync.", event))

        companion object {
            val syncFailed: SyncEvent = SyncEvent("sync_failed")
            val accountNotFound: SyncEvent = SyncEvent("account_not_found")
            val legacyAccountUpgraded: SyncEvent = SyncEvent("legacy_account_upgraded")
            val accountRefreshed: SyncEvent = SyncEvent("account_refreshed")
            val accountRepaired: SyncEvent = SyncEvent("account_repaired")
            val linkageRefreshed: SyncEvent = SyncEvent("linkage_refreshed")

            /** The events by name, as the Java trackers ask for them. */
            @JvmField
            val factory = Names
        }

        /**
         * A plain object, so the companion's factory field refers to this singleton itself. Java
         * calls SyncEvent.factory.syncFailed() and gets the shared constant.
         */
        object Names {
            /**
             * Inside the nested object, syncFailed resolves to the companion's property, so this
             * returns the shared instance instead of building one. The three methods that follow
             * work the same way.
             */
            fun syncFailed() = syncFailed
            fun accountNotFound() = accountNotFound
            fun legacyAccountUpgraded() = legacyAccountUpgraded
            fun accountRefreshed() = accountRefreshed
            /**
             * start and accountSynced have no companion constant, so each call makes a new
             * SyncEvent. Two results compare unequal by identity; compare eventName instead.
             */
            fun start() = SyncEvent("start")
            fun accountSynced() = SyncEvent("account_synced")
        }
    }

    // Builds the analytics parameters: "success" as "1"/"0", plus "error" when given
    @JvmStatic
    fun createResult(success: Boolean, error: String?): Map<String, String> {
        // The androidx ArrayMap is array-backed and suits maps of one or two entries. The caller
        // receives it typed as a read-only Map.
        val map = ArrayMap<String, String>()
        map["success"] = if (success) "1" else "0"
        // Only null omits the key; any non-null text is stored as given. For example,
        // createResult(false, "timeout") gives success="0" and error="timeout", while
        // createResult(true, null) gives only success="1".
        if (error != null) {
            map["error"] = error
        }
        return map
    }
}

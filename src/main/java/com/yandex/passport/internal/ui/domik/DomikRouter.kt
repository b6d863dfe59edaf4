/*
 * Decides which sign-in screen comes next, or ends the flow with a result, from the login
 * properties, launch extras, the account's kind and experiment flags. Every screen change posts a
 * BackStackEntry (a screen factory, a tag, a back/account-changing flag and an optional
 * transition) to the shared CommonViewModel. Finished results go to its other live data.
 * startFromExtras opens the flow. Finish helpers go through processResult, then showOtpOrFinish,
 * then startBindPhoneOrAuth and then handleAuthResult, which posts to eventLiveData unless a
 * dialog is needed. Constructor values are read-only, and shouldUseWebAm diverts many branches to
 * the account-selection screen through showNextScreen.
 */
package com.yandex.passport.internal.ui.domik

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.api.UserCredentials
import com.yandex.passport.account.BindPhoneProperties
import com.yandex.passport.account.ContextUtils
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.internal.Logger
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.ModernAccount
import com.yandex.passport.account.SocialConfiguration
import com.yandex.passport.account.Uid
import com.yandex.passport.accounts.refresh.AccountsSource as AccountsRetriever
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.analytics.EventReporter
import com.yandex.passport.internal.network.response.AuthMethod
import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.network.model.SuggestedAccounts
import com.yandex.passport.internal.preferences.ExperimentsSchema
import com.yandex.passport.internal.preferences.SmartLockMode
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.ui.bindphone.MagicLinkTrack
import com.yandex.passport.ui.bindphone.number.BindPhoneNumberFragment
import com.yandex.passport.ui.bindphone.sms.BindPhoneSmsFragment
import com.yandex.passport.accounts.list.DomikAccountSelectorFragment
import com.yandex.passport.ui.domik.browser.NativeToBrowserAuthFragment
import com.yandex.passport.internal.ui.domik.card.WebCardData
import com.yandex.passport.internal.ui.domik.confirmation.ConfirmationFragment
import com.yandex.passport.domik.lite.LiteAccountIntroFragment
import com.yandex.passport.domik.lite.LiteAppLinkLandingFragment
import com.yandex.passport.a.u.i.login.DomikLoginFragment
import com.yandex.passport.a.u.i.relogin.ReloginFragment
import com.yandex.passport.internal.ui.domik.routing.DomikFlowUtils
import com.yandex.passport.internal.ui.domik.routing.DomikTrack
import com.yandex.passport.internal.ui.domik.routing.socialphone.SocialRegPhoneFragment
import com.yandex.passport.internal.ui.domik.smartlock.AccountSelectionFragment
import com.yandex.passport.internal.ui.domik.smartlock.WebAmEligibility
import com.yandex.passport.internal.ui.fragment.BackStackEntry
import com.yandex.passport.internal.ui.social.SocialAuthFragment
import com.yandex.passport.internal.ui.browser.BrowserUtils

/**
 * Keeps no mutable state of its own, so every decision takes effect only through commonViewModel's
 * live data. Observers of showFragmentEvent, eventLiveData, pairLiveData, checkedLiveData and
 * objectLiveData carry the navigation out. Most posts use postValue, so they are delivered later
 * on the main thread and not during the call. masterAccounts is read only by showAccountsFor;
 * other methods use the account list passed to them.
 */
class DomikRouter(
    val commonViewModel: CommonViewModel,
    val experimentsSchema: ExperimentsSchema,
    val loginProperties: LoginProperties,
    val statefulReporter: DomikStatefulReporter,
    val masterAccounts: List<MasterAccount>,
    val eventReporter: EventReporter,
    val contextUtils: ContextUtils,
    val accountsRetriever: AccountsRetriever,
    val webAmUtils: WebAmEligibility
) {

    /**
     * Checks its conditions in a fixed order and returns after the first match. The order is: web
     * card, social configuration, turbo parameters, relogin, an account in the extras, social
     * registration uid, bind phone, registration only, SAML SSO, the account list, and finally
     * plain auth. Reordering changes which screen wins when several apply. For example, a relogin
     * request whose properties also carry a social configuration opens the social screen and not
     * relogin.
     */
    fun startFromExtras(
        extras: Bundle,
        accountToUnlink: MasterAccount?,
        accounts: List<MasterAccount>,
        webCardData: WebCardData?
    ) {
        // Properties that force a relogin name the account by its uid instead of the extras.
        val isRelogin = extras.getBoolean("is_relogin", false) || loginProperties.isForceRelogin
        // When neither the extras nor the forced-relogin lookup yields an account, this stays
        // null, and startAuthForAccount then falls back to the login hint or to plain auth.
        val masterAccountArgs = MasterAccount.MasterAccountArgs.fromBundleOrNull(extras)
            ?: if (loginProperties.isForceRelogin) accounts.findAccount(loginProperties.selectedUid) else null
        // Defaults to true when the launcher did not put the flag in the extras.
        val isAccountChangingAllowed = extras.getBoolean("is_account_changing_allowed", true)

        // Web cards are handled before every other check, so a card opens its own screen even when
        // relogin or other properties are set too.
        if (webCardData != null) {
            handleWebCard(webCardData, accountToUnlink, accounts)
            return
        }

        // The social screen opens with relogin on, no account and account changing disallowed,
        // whatever the extras say.
        if (loginProperties.socialConfiguration != null) {
            showSelectedItem(
                isAccountChangingAllowed = false,
                item = SocialConfiguration.fromSocialConfiguration(loginProperties.socialConfiguration!!),
                isRelogin = true,
                masterAccount = null,
            )
            return
        }

        // A phone number or an email in the turbo parameters is enough; both being null skips this
        // branch.
        if (loginProperties.turboAuthParams?.phoneNumber != null || loginProperties.turboAuthParams?.email != null) {
            showAuthScreen()
            return
        }

        // Relogin has no back navigation but keeps the dialog allowed, so with web AM it can land
        // on the account-selection screen.
        if (isRelogin) {
            startAuthForAccount(
                masterAccount = masterAccountArgs,
                isAccountChangingAllowed = isAccountChangingAllowed,
                canGoBack = false,
                allowDialog = true
            )
            return
        }

        // An account in the extras without relogin counts as already chosen. The flow ends with
        // the CAROUSEL action, but finish still runs processResult's checks, so it may open
        // another screen.
        if (masterAccountArgs != null) {
            finish(
                DomikResult.create(
                    masterAccountArgs, null, PassportLoginAction.CAROUSEL,
                )
            )
            return
        }

        // The social-registration uid is looked up in the passed list. A known account goes to the
        // account track, and an unknown one falls back to auth, both with account changing off.
        val uid = loginProperties.socialRegistrationProperties.uid

        if (uid != null) {
            val masterAccountToShow = accounts.findAccount(uid)

            if (masterAccountToShow != null) {
                showAccountTrack(
                    masterAccountToShow,
                    isAccountChangingAllowed = false, loginAction = PassportLoginAction.EMPTY, track = null,
                )
            } else {
                startAuth(isAccountChangingAllowed = false, allowDialog = true)
            }
            return
        }

        // The account to bind is looked up by uid in the passed list, not in masterAccounts. When
        // it is missing, the error is logged and plain auth starts.
        if (loginProperties.bindPhoneProperties != null) {
            val uidToBind = loginProperties.bindPhoneProperties!!.uid
            val masterAccountToProceed = accounts.findAccount(uidToBind)

            if (masterAccountToProceed != null) {
                // finishOnClose is false here, while startBindPhoneOrAuth sets it from the track's
                // phonish flag.
                showBindPhone(
                    properties = loginProperties, isAccountChangingAllowed = false,
                    result = DomikResult.create(masterAccountToProceed, null, PassportLoginAction.EMPTY),
                    finishOnClose = false, allowDialog = true,
                )
            } else {
                Logger.logError("Account with uid $uidToBind not found")
                startAuth(isAccountChangingAllowed = false, allowDialog = true)
            }

            return
        }

        // Registration-only properties skip the login screen entirely and go to the confirmation
        // or web AM path.
        if (loginProperties.isRegistrationOnlyRequired) {
            startRegistration(isAccountChangingAllowed = false, allowDialog = true)
            return
        }
        val samlSsoUrl = loginProperties.samlSsoUrl
        if (samlSsoUrl != null) {
            // The SAML URL goes to its own screen with account changing off, before any account
            // list is considered.
            showSamlSso(isAccountChangingAllowed = false, authUrl = samlSsoUrl)
            return
        }
        // All three must hold: adding is not the only requirement, the back button is hidden, and
        // the list is non-empty. An empty list falls through to startAuth.
        if (!loginProperties.isAdditionOnlyRequired && loginProperties.visualProperties.isBackButtonHidden && !accounts.isEmpty()) {
            showAccountsList(accounts, isAccountChangingAllowed = false)
            return
        }

        startAuth(isAccountChangingAllowed = false, allowDialog = true)
    }

    /**
     * The account to bind a phone to can't be used as it is (its token is gone): it signs in
     * again, and may not be changed for another.
     */
    fun reloginForBindPhone(track: MagicLinkTrack) {
        // allowDialog keeps its default of true, so with web AM on, the relogin may open the
        // account-selection screen.
        startAuthForAccount(track.masterAccount, isAccountChangingAllowed = false, canGoBack = false)
    }

    fun resumeBindPhone(track: MagicLinkTrack) {
        // The final result is wrapped with the phone number. The track's phonish flag goes in as
        // hasChoosePassword, so the checkbox dialog can only follow phonish tracks.
        handleAuthResult(track, BindPhoneResult(track.finalDomikResult(), track.phoneNumber), track.isPhonishAuth)
    }

    fun proceedWithRegTrack(track: RegTrack, result: DomikResult) {
        // Always allows account changing, the default of finishRegistrationTrack.
        finishRegistrationTrack(track, result, true)
    }

    /**
     * Re-evaluated on each read, so every branch sees the current eligibility for loginProperties
     * and not a value fixed at construction.
     */
    val shouldUseWebAm: Boolean
        get() = webAmUtils.shouldUseWebAm(loginProperties)

    /**
     * With web AM the new AuthTrack goes to account selection. Otherwise the SMS code screen opens
     * as a dialog with its entry flag false.
     */
    fun showAuthScreen() {
        val track = AuthTrack.create(loginProperties)
        if (shouldUseWebAm) {
            showNextScreen(track, isAccountChangingAllowed = false, compatNoAm = false)
        } else {
            commonViewModel.showFragmentEvent.postValue(
                BackStackEntry(
                    SmsCodeFactory(this),
                    BindPhoneSmsFragment.TAG, false, BackStackEntry.Transition.DIALOG
                )
            )
        }
    }

    fun finishWithResult(result: DomikResult) {
        finishWithFlag(result, isAccountChangingAllowed = true)
    }

    /**
     * Posts the result straight to eventLiveData, so processResult's account checks, the
     * credentials pair and the bind-phone step are all skipped. finishRegistrationTrack reports
     * the same success but does run them.
     */
    fun finishRegistration(track: RegTrack, result: DomikResult) {
        statefulReporter.reportScreenSuccess(track.screenSuccess)
        commonViewModel.eventLiveData.postValue(result)
    }

    /**
     * Example: a track with password "p", a non-empty session and OTP among its methods posts the
     * pair with a null password. A track with no password goes on to startBindPhoneOrAuth.
     * needShowChoosePassword is passed on there as isAccountChangingAllowed.
     */
    fun showOtpOrFinish(result: DomikResult, track: BaseTrack?, needShowChoosePassword: Boolean) {
        val password = track?.password
        // A registration or other non-auth track gives null here, so it has no method list and any
        // password it holds is kept.
        val authTrack = (track as? AuthTrack)

        // The credentials go to Smart Lock only when there is a password and a non-empty session.
        // They carry the password only when the track does not list OTP among its methods;
        // otherwise it is null.
        if (password != null && !result.masterAccount.sessionId.isNullOrEmpty()) {
            // Comparing with true turns a null track or a null method list into false.
            val hasOtpMethod = authTrack?.authMethods?.contains(AuthMethod.OTP) == true
            commonViewModel.pairLiveData.postValue(
                Pair(SmartLockCredentials(result, if (hasOtpMethod) null else password), authTrack)
            )
            return
        }

        startBindPhoneOrAuth(
            domikResult = SmartLockCredentials(result, null),
            finishAuthTrack = authTrack,
            isAccountChangingAllowed = needShowChoosePassword
        )
    }

    /**
     * The branches are tried in order and the first match wins. Both dialogs need a non-null
     * track, so a null track always posts the result directly. In the first branch
     * hasChoosePassword is forced to false for the dialog screen.
     */
    fun handleAuthResult(track: BaseTrack?, result: DomikResult, hasChoosePassword: Boolean) {
        when {
            needsYandexoidDialog(result) && track != null -> {
                showDomikResult(track, result, hasChoosePassword = false)
            }

            needsCheckboxDialog(hasChoosePassword) && track != null -> {
                showDomikResult(track, result, hasChoosePassword)
            }

            else -> {
                commonViewModel.eventLiveData.postValue(result)
            }
        }
    }

    fun startRegistration(isAccountChangingAllowed: Boolean, allowDialog: Boolean) {
        val regTrack = RegTrack.create(
            AuthTrack.create(loginProperties), RegTrack.RegTrackType.REGISTRATION
        )
        showRegistration(regTrack, isAccountChangingAllowed, allowDialog)
    }

    /**
     * All four must hold: the context language is "ru", the schema's mode is AS_DIALOG, the
     * account's auth type sets the flag tested here, and BrowserUtils reports no browser.
     */
    fun needsYandexoidDialog(result: DomikResult): Boolean {
        return contextUtils.language == "ru" &&
                experimentsSchema.smartLockMode == SmartLockMode.AS_DIALOG &&
                result.masterAccount.authType.isYandexoid &&
                !BrowserUtils.isBrowserAvailable(contextUtils.context)
    }

    /**
     * Like needsYandexoidDialog but with AS_CHECKBOX. The schema holds one mode, so for a given
     * schema at most one of the two checks can be true.
     */
    fun needsCheckboxDialog(hasChoosePassword: Boolean): Boolean {
        return hasChoosePassword &&
                contextUtils.language == "ru" &&
                experimentsSchema.smartLockMode == SmartLockMode.AS_CHECKBOX &&
                !BrowserUtils.isBrowserAvailable(contextUtils.context)
    }

    /**
     * With web AM the auth track is wrapped in a LiteTrack with auto auth on. Otherwise the
     * lite-account intro screen opens.
     */
    fun startAuthFlow(track: AuthTrack, isAccountChangingAllowed: Boolean) {
        if (shouldUseWebAm) {
            showNextScreen(LiteTrack.create(track).setAutoAuth(true), isAccountChangingAllowed, compatNoAm = false)
        } else {
            commonViewModel.showFragmentEvent.postValue(
                BackStackEntry(
                    LiteAccountIntroFactory(track),
                    LiteAccountIntroFragment.TAG,
                    isAccountChangingAllowed
                )
            )
        }
    }

    /**
     * Only two card subtypes are acted on. Any other subtype posts nothing, and startFromExtras
     * still returns after this call.
     */
    fun handleWebCard(webCardData: WebCardData, accountToUnlink: MasterAccount?, accounts: List<MasterAccount>) {
        if (webCardData is WebCardData.WebUrlPushData) {
            // The card's isRequireWebAuth fills showAuthCode's isAccountChangingAllowed parameter,
            // where it decides whether the URI must carry a track_id.
            showAuthCode(webCardData.uid, webCardData.uri, webCardData.isRequireWebAuth)
        } else if (webCardData is WebCardData.AuthQrCardData) {
            showAuthQr(webCardData.uri, accountToUnlink, accounts)
        }
    }

    fun finishAuth(track: AuthTrack?, result: DomikResult) {
        finishAuthTrack(track, result, isAccountChangingAllowed = true)
    }

    /**
     * The unsubscribe status is reported only when the track exists and has it set, and always
     * before the result is processed.
     */
    fun finishAuthTrack(track: AuthTrack?, result: DomikResult, isAccountChangingAllowed: Boolean) {
        track?.unsubscribeMailing?.let {
            statefulReporter.reportUnsubscribeMailingStatus(it)
        }
        processResult(result, track, isAccountChangingAllowed)
    }

    fun showProgress() {
        commonViewModel.checkedLiveData.postValue(true)
    }

    /**
     * Reports the screen success first and then runs the full result checks. finishRegTrack does
     * the same with account changing fixed to true.
     */
    fun finishRegistrationTrack(regTrack: RegTrack, result: DomikResult, isAccountChangingAllowed: Boolean = true) {
        statefulReporter.reportScreenSuccess(regTrack.screenSuccess)
        processResult(result, regTrack, isAccountChangingAllowed)
    }

    fun finishRegTrack(regTrack: RegTrack, result: DomikResult) {
        statefulReporter.reportScreenSuccess(regTrack.screenSuccess)
        processResult(result, regTrack, isAccountChangingAllowed = true)
    }

    fun finishWithFlag(result: DomikResult, isAccountChangingAllowed: Boolean) {
        processResult(result, track = null, isAccountChangingAllowed = isAccountChangingAllowed)
    }

    /**
     * Reports whether the lite auth succeeded, then processes the result like any other track.
     */
    fun startLiteTrack(track: LiteTrack, result: DomikResult, isAuthSuccess: Boolean, isAccountChangingAllowed: Boolean = true) {
        statefulReporter.reportAuthSuccess(isAuthSuccess)
        processResult(result, track, isAccountChangingAllowed)
    }

    fun resumeTrack(domikTrack: DomikTrack, result: DomikResult) {
        showOtpOrFinish(result, domikTrack, true)
    }

    /**
     * Skips processResult's account checks and goes straight to the bind-phone or result step.
     */
    fun finishAuthWithTrack(result: DomikResult, track: AuthTrack?) {
        startBindPhoneOrAuth(result, track, isAccountChangingAllowed = true)
    }

    /**
     * Re-runs the result checks with the result and base track stored in the DomikTrack.
     */
    fun resumeCurrentTrack(currentTrack: DomikTrack) {
        processResult(
            currentTrack.domikResult,
            currentTrack.baseTrack,
            isAccountChangingAllowed = true
        )
    }

    /**
     * Uses the constructor's account list minus the given uid. For example, accounts [A, B] with
     * uid A list only B, and [A] alone leaves nothing, so auth starts without a dialog.
     */
    fun showAccountsFor(currentTrack: AuthTrack, uid: Uid?) {
        val availableAccounts = masterAccounts.filterNot { it.uid == uid }
        if (availableAccounts.isEmpty()) {
            startAuth(isAccountChangingAllowed = true, allowDialog = false)
        } else {
            showAccountsList(
                accounts = availableAccounts,
                isAccountChangingAllowed = true
            )
        }
    }

    /**
     * The final result's account signs in again with no back navigation and no dialog.
     */
    fun showBindPhoneTrack(currentTrack: MagicLinkTrack) {
        startAuthForAccount(
            masterAccount = currentTrack.finalDomikResult().masterAccount,
            isAccountChangingAllowed = false,
            canGoBack = false,
            allowDialog = false
        )
    }

    fun completeRegistration(track: RegTrack) {
        completeRegistrationWith(track, isAccountChangingAllowed = true)
    }

    /**
     * compatNoAm is false, so showRegistration always posts the confirmation screen from here.
     */
    fun completeRegistrationWith(track: RegTrack, isAccountChangingAllowed: Boolean) {
        showRegistration(track, isAccountChangingAllowed, compatNoAm = false)
    }

    fun finish(result: DomikResult) {
        processResult(result, track = null, isAccountChangingAllowed = true)
    }

    /**
     * Only when compatNoAm and web AM are both true is the track sent to account selection.
     * startRegistration and startRegistrationForAccount pass their allowDialog in as compatNoAm.
     */
    fun showRegistration(currentTrack: RegTrack, isAccountChangingAllowed: Boolean, compatNoAm: Boolean) {
        if (compatNoAm && shouldUseWebAm) {
            showNextScreen(currentTrack, isAccountChangingAllowed, false)
            return
        }
        commonViewModel.showFragmentEvent.postValue(
            BackStackEntry(
                ConfirmationFactory(currentTrack),
                ConfirmationFragment.TAG,
                isAccountChangingAllowed
            )
        )
    }

    /**
     * Cases are tried in order. A social suggestion needs a non-null configuration, or it falls
     * through. An account flagged both instant and full takes the instant callback, and one with
     * neither flag calls instantAuthFailed.
     */
    fun handleSuggestedAccount(
        track: RegTrack,
        selected: SuggestedAccounts.SuggestedAccount,
        finalizeInstantAuth: () -> Unit,
        instantAuthFailed: () -> Unit,
        onFullAuth: (RegTrack) -> Unit
    ) {
        val isInstantAuth = selected.isInstantAuth
        val isFullAuth = selected.isFullAuth

        when {
            selected.isSocialAuth && selected.socialConfiguration != null -> {
                showSelectedItem(
                    isAccountChangingAllowed = true, item = SocialConfiguration
                        .fromSocialConfiguration(selected.socialConfiguration),
                    isRelogin = true, masterAccount = null,
                )
            }

            isInstantAuth -> {
                finalizeInstantAuth()
            }

            isFullAuth -> {
                onFullAuth(track)
            }

            else -> {
                instantAuthFailed()
            }
        }
    }

    fun startAuthByTrack(isAccountChangingAllowed: Boolean, authTrack: AuthTrack) {
        // Both the chosen method and its social configuration are asserted non-null with !!, so a
        // null from either throws a NullPointerException here.
        val method =
            AuthMethodChooser(authTrack, experimentsSchema).choose()!!

        showSelectedItem(
            isAccountChangingAllowed = isAccountChangingAllowed,
            item = method.socialConfiguration!!, isRelogin = true, masterAccount = null
        )
    }

    /**
     * Shown with no transition and its entry flag true, under the login screen's tag.
     */
    fun showAuthCard(authTrack: AuthTrack) {
        commonViewModel.showFragmentEvent.postValue(
            BackStackEntry(
                AuthCardFactory(authTrack),
                DomikLoginFragment.TAG, true, BackStackEntry.Transition.NONE
            )
        )
    }

    /**
     * The SMS step opens as a dialog built from the track and the server's phone-submit response.
     */
    fun showBindPhoneResult(track: MagicLinkTrack, responseType: PhoneConfirmationResult.PhoneSubmitResponse) {
        commonViewModel.showFragmentEvent.postValue(
            BackStackEntry(
                BindPhoneSmsFactory(track, responseType),
                BindPhoneSmsFragment.TAG, true, BackStackEntry.Transition.DIALOG
            )
        )
    }

    /**
     * Stores the error on the view model, then always reopens the default login with account
     * changing off.
     */
    fun handleEventError(error: EventError) {
        commonViewModel.setErrorSilently(error)
        startDefaultAuth(isAccountChangingAllowed = false)
    }

    /**
     * Opens the browser-handoff dialog carrying the track, the result and the password-choice
     * flag. It is reached from handleAuthResult.
     */
    fun showDomikResult(baseTrack: BaseTrack?, result: DomikResult, hasChoosePassword: Boolean) {
        commonViewModel.showFragmentEvent.postValue(
            BackStackEntry(
                NativeToBrowserFactory(baseTrack, result, hasChoosePassword),
                NativeToBrowserAuthFragment.TAG, true, BackStackEntry.Transition.DIALOG
            )
        )
    }

    /**
     * The only place the account-selection screen is posted. Every web AM branch comes here, and
     * compatNoAm goes to the factory unchanged.
     */
    fun showNextScreen(baseTrack: BaseTrack?, isAccountChangingAllowed: Boolean, compatNoAm: Boolean) {
        commonViewModel.showFragmentEvent.postValue(
            BackStackEntry(
                AccountSelectionFactory(baseTrack, compatNoAm),
                AccountSelectionFragment.TAG, isAccountChangingAllowed
            )
        )
    }

    /**
     * First case: an account whose type is 5 when the filter excludes lite. If it is enabled and
     * the track has no track id, it signs in again, with the caller's flag becoming canGoBack.
     * Otherwise the account track opens. A socially blocked account also opens the account track.
     * Everything else goes to showOtpOrFinish, with isAccountChangingAllowed as
     * needShowChoosePassword.
     */
    fun processResult(result: DomikResult, track: BaseTrack?, isAccountChangingAllowed: Boolean) {
        when {
            result.masterAccount.accountType == 5 && loginProperties.filter.excludeLite -> {
                if (result.masterAccount.isEnabled && track?.trackId == null) {
                    startAuthForAccount(
                        masterAccount = result.masterAccount,
                        isAccountChangingAllowed = false,
                        canGoBack = isAccountChangingAllowed,
                        isAutoLogin = false,
                        allowDialog = false
                    )
                } else {
                    showAccountTrack(result.masterAccount, isAccountChangingAllowed, result.loginAction, track)
                }
            }

            DomikFlowUtils.isSocialBlocked(loginProperties, experimentsSchema, result.masterAccount) -> {
                showAccountTrack(result.masterAccount, isAccountChangingAllowed, result.loginAction, track)
            }

            else -> {
                showOtpOrFinish(result, track, isAccountChangingAllowed)
            }
        }
    }

    /**
     * A null track makes phonish false, which also means no close-on-finish and no checkbox dialog
     * further on.
     */
    fun startBindPhoneOrAuth(domikResult: DomikResult, finishAuthTrack: AuthTrack?, isAccountChangingAllowed: Boolean) {
        val bindPhoneProperties: BindPhoneProperties? = loginProperties.bindPhoneProperties
        val phonish = finishAuthTrack?.isPhonishAuth ?: false
        if (bindPhoneProperties != null) {
            // Copies the login properties with the bind-phone uid replaced by the signed-in
            // account's uid, so the phone is bound to the account just used, not to the uid first
            // configured.
            showBindPhone(
                properties = LoginProperties.Builder(loginProperties)
                    .setBindPhoneProperties(
                        BindPhoneProperties.Builder(bindPhoneProperties)
                            .setUid(domikResult.masterAccount.uid)
                            .build()
                    ).build(),
                isAccountChangingAllowed = isAccountChangingAllowed,
                result = domikResult,
                finishOnClose = phonish, allowDialog = false,
            )
        } else {
            handleAuthResult(finishAuthTrack, domikResult, phonish)
        }
    }

    /**
     * Opens the app-link landing for the lite track with its entry flag set to true.
     */
    fun showLiteTrack(track: LiteTrack) {
        commonViewModel.showFragmentEvent.postValue(
            BackStackEntry(
                LiteAppLinkLandingFactory(track),
                LiteAppLinkLandingFragment.TAG, true
            )
        )
    }

    /**
     * A fresh DomikTrack is built from the properties, the account and the login action. The
     * incoming track's id is copied over when present, and otherwise the new track has none.
     */
    fun showAccountTrack(masterAccount: MasterAccount?, isAccountChangingAllowed: Boolean, loginAction: PassportLoginAction, track: BaseTrack?) {
        var domikTrack = DomikTrack.create(loginProperties, masterAccount, loginAction)
        track?.trackId?.let { domikTrack = domikTrack.withTrackId(it) }
        commonViewModel.showFragmentEvent.postValue(
            BackStackEntry(
                SocialRegPhoneFactory(domikTrack),
                SocialRegPhoneFragment.TAG, isAccountChangingAllowed
            )
        )
    }

    /**
     * The dialog path needs both allowDialog and web AM and wraps everything in a MagicLinkTrack.
     * Otherwise the phone-number screen opens with the same properties, result and close flag.
     */
    fun showBindPhone(properties: LoginProperties, isAccountChangingAllowed: Boolean, result: DomikResult, finishOnClose: Boolean, allowDialog: Boolean) {
        if (allowDialog && shouldUseWebAm) {
            showNextScreen(
                baseTrack = MagicLinkTrack.create(properties, result, finishOnClose),
                isAccountChangingAllowed = isAccountChangingAllowed, compatNoAm = false,
            )
        } else {
            commonViewModel.showFragmentEvent.postValue(
                BackStackEntry(
                    BindPhoneNumberFactory(properties, result, finishOnClose),
                    BindPhoneNumberFragment.TAG,
                    isAccountChangingAllowed
                )
            )
        }
    }

    /**
     * The router itself goes into the factory so the social screen can call back into it. The
     * entry has no transition.
     */
    fun showSelectedItem(isAccountChangingAllowed: Boolean, item: SocialConfiguration, isRelogin: Boolean, masterAccount: MasterAccount?) {
        commonViewModel.showFragmentEvent.postValue(
            BackStackEntry(
                SocialAuthFactory(this, item, isRelogin, masterAccount),
                SocialAuthFragment.TAG, isAccountChangingAllowed, BackStackEntry.Transition.NONE
            )
        )
    }

    /**
     * Uses a plain string tag; the router is handed to the factory along with the URL.
     */
    fun showSamlSso(isAccountChangingAllowed: Boolean, authUrl: String) {
        commonViewModel.showFragmentEvent.postValue(
            BackStackEntry(
                SamlSsoFactory(this, authUrl),
                "SamlSsoAuthFragment", isAccountChangingAllowed, BackStackEntry.Transition.NONE
            )
        )
    }

    /**
     * When the flag is true, the URI must carry a track_id. Without one, or when the uid no longer
     * matches a retrieved account, a bare Any() goes to objectLiveData and no screen opens. The
     * account is only checked for existence; the factory gets the uid.
     */
    fun showAuthCode(uid: Uid, uri: Uri, isAccountChangingAllowed: Boolean) {
        var track = AuthTrack.create(loginProperties)
        if (isAccountChangingAllowed) {
            val trackId = uri.getQueryParameter("track_id")
            if (trackId == null) {
                Logger.logWarning("missing track_id in auth url")
                commonViewModel.objectLiveData.postValue(Any())
                return
            }
            track = track.withTrackId(trackId)
        }
        // Retrieves the current accounts on each call instead of using masterAccounts, so an
        // account removed since construction is caught.
        val masterAccount = accountsRetriever.bootstrapAndRetrieve().findByUid(uid)
        if (masterAccount == null) {
            Logger.logError(IllegalStateException("Attempt to show auth card for removed account"))
            commonViewModel.objectLiveData.postValue(Any())
            return
        }
        commonViewModel.showFragmentEvent.postValue(
            BackStackEntry(
                AuthCodeFactory(track, uid, uri),
                "ShowAuthCodeFragment", false, BackStackEntry.Transition.NONE
            )
        )
    }

    /**
     * A missing track_id is logged and the method returns without posting anything, unlike
     * showAuthCode, which posts to objectLiveData.
     */
    fun showAuthQr(uri: Uri, accountToUnlink: MasterAccount?, accounts: List<MasterAccount>) {
        val trackId = uri.getQueryParameter("track_id")
        if (trackId == null) {
            Logger.logError(IllegalArgumentException("missing track_id in auth url"))
            return
        }
        val track = AuthTrack.create(loginProperties).withTrackId(trackId)
        commonViewModel.showFragmentEvent.postValue(
            BackStackEntry(
                AuthQrFactory(track, accountToUnlink, uri),
                "AuthQrFragment", false, BackStackEntry.Transition.NONE
            )
        )
    }

    /**
     * The registration track is prefilled with the account's email and the account itself, and
     * allowDialog becomes compatNoAm.
     */
    fun startRegistrationForAccount(account: MasterAccount, isAccountChangingAllowed: Boolean, allowDialog: Boolean) {
        val regTrack = RegTrack.create(loginProperties, RegTrack.RegTrackType.REGISTRATION)
            .setEmail(account.email).setAccount(account)
        showRegistration(regTrack, isAccountChangingAllowed, allowDialog)
    }

    /**
     * Preferring phonish goes to registration first. Then web AM with a dialog allowed goes to
     * account selection. Only after both does the default login run.
     */
    fun startAuth(isAccountChangingAllowed: Boolean, allowDialog: Boolean = true) {
        if (DomikFlowUtils.isPreferPhonish(loginProperties)) {
            startRegistration(isAccountChangingAllowed, allowDialog)
            return
        }

        if (allowDialog && shouldUseWebAm) {
            showNextScreen(
                AuthTrack.create(loginProperties), isAccountChangingAllowed,
                compatNoAm = false
            )
            return
        }

        startDefaultAuth(isAccountChangingAllowed)
    }

    /**
     * The only-phonish filter sends the user to registration with the web AM path off. Otherwise
     * the plain login screen opens.
     */
    fun startDefaultAuth(isAccountChangingAllowed: Boolean) {
        if (loginProperties.filter.onlyPhonish) {
            startRegistration(isAccountChangingAllowed, false)
        } else {
            commonViewModel.showFragmentEvent.postValue(
                BackStackEntry(
                    DomikLoginFactory(this),
                    DomikLoginFragment.TAG, isAccountChangingAllowed
                )
            )
        }
    }

    /**
     * Uses the login screen's tag but a factory that carries the given credentials, which may be
     * null.
     */
    fun showCredentialsAuth(isAccountChangingAllowed: Boolean, credentials: UserCredentials?) {
        commonViewModel.showFragmentEvent.postValue(
            BackStackEntry(
                CredentialsLoginFactory(this, credentials),
                DomikLoginFragment.TAG, isAccountChangingAllowed
            )
        )
    }

    /**
     * In the web AM branch, canGoBack fills showNextScreen's account-changing slot and
     * isAccountChangingAllowed becomes compatNoAm. In the relogin branch, canGoBack is the entry
     * flag and isAccountChangingAllowed goes into the factory.
     */
    fun startLoginAuth(login: String, masterAccount: MasterAccount?, isAccountChangingAllowed: Boolean, isAutoLogin: Boolean, isOpenLogin: Boolean, canGoBack: Boolean, allowDialog: Boolean) {
        if (allowDialog && shouldUseWebAm) {
            showNextScreen(
                AuthTrack.create(loginProperties)
                    .withLogin(login, isOpenLogin)
                    .withAccount(masterAccount)
                    .withAutoLogin(isAutoLogin),
                canGoBack, compatNoAm = isAccountChangingAllowed,
            )
        } else {
            commonViewModel.showFragmentEvent.postValue(
                BackStackEntry(
                    ReloginFactory(this, login, isOpenLogin, masterAccount, isAutoLogin, isAccountChangingAllowed),
                    ReloginFragment.TAG, canGoBack
                )
            )
        }
    }

    /**
     * Sets value directly instead of posting. The entry is therefore delivered during the call,
     * and by LiveData's rules the call has to be made on the main thread.
     */
    fun showAccountsList(accounts: List<MasterAccount>, isAccountChangingAllowed: Boolean) {
        commonViewModel.showFragmentEvent.value = BackStackEntry(
            AccountSelectorFactory(this, accounts),
            DomikAccountSelectorFragment.TAG, isAccountChangingAllowed
        )
    }

    /**
     * A null account uses the login hint or plain auth. A non-modern account is reported and goes
     * to plain auth. Otherwise the login is taken from the account's kind, and the cases below
     * pick the screen in order. Example: a lite account with login "" and display login "x" gets
     * login "x" with open login on, and reaches startLoginAuth unless it has a social
     * configuration or type 6.
     */
    fun startAuthForAccount(
        masterAccount: MasterAccount?,
        isAccountChangingAllowed: Boolean,
        canGoBack: Boolean,
        isAutoLogin: Boolean = true,
        allowDialog: Boolean = true
    ) {
        if (masterAccount == null) {
            val loginHint = loginProperties.loginHint
            // TextUtils.isEmpty counts both null and "" as empty, so the !! below is only reached
            // with a non-empty hint.
            if (!TextUtils.isEmpty(loginHint)) {
                startLoginAuth(
                    login = loginHint!!,
                    masterAccount = null,
                    isAccountChangingAllowed = isAccountChangingAllowed,
                    isAutoLogin = isAutoLogin, isOpenLogin = false,
                    canGoBack = canGoBack, allowDialog = allowDialog,
                )
            } else {
                // canGoBack, not isAccountChangingAllowed, becomes the entry flag for startAuth.
                startAuth(isAccountChangingAllowed = canGoBack, allowDialog = allowDialog)
            }
            return
        }

        if (masterAccount !is ModernAccount) {
            eventReporter.reportUnknownAccount()
            startAuth(isAccountChangingAllowed = canGoBack, allowDialog = allowDialog)
            return
        }

        var login: String?
        var isOpenLogin = false

        when {
            // A phonish account signs in by its phone number, which may be null and then falls to
            // the later cases.
            masterAccount.isPhonish -> {
                login = masterAccount.accountInfo.phoneNumber
            }

            masterAccount.isLite -> {
                val accountLogin = masterAccount.accountInfo.login
                if (accountLogin.isNullOrEmpty()) {
                    login = masterAccount.accountInfo.displayLogin
                    isOpenLogin = true
                } else {
                    login = masterAccount.accountInfo.login
                }
            }

            else -> {
                login = masterAccount.accountInfo.login
            }
        }

        // A social configuration derived from the account takes priority over every login-based
        // case below.
        val socialConfiguration: SocialConfiguration? = SocialConfiguration.fromAccount(masterAccount)

        when {
            socialConfiguration != null -> {
                showSelectedItem(
                    isAccountChangingAllowed = canGoBack, item = socialConfiguration,
                    isRelogin = true, masterAccount = masterAccount,
                )
            }

            // Type 6 is checked before the login, so such an account always starts plain auth even
            // when it has a login.
            masterAccount.accountType == 6 -> {
                startAuth(isAccountChangingAllowed = canGoBack, allowDialog = allowDialog)
            }

            login != null -> {
                startLoginAuth(
                    login = login, masterAccount = masterAccount, isAccountChangingAllowed = isAccountChangingAllowed,
                    isAutoLogin = isAutoLogin,
                    isOpenLogin = isOpenLogin, canGoBack = canGoBack,
                    allowDialog = allowDialog,
                )
            }

            // Type 10 is reached only when no login was found. It opens registration prefilled
            // from the account, with account changing off.
            masterAccount.accountType == 10 -> {
                startRegistrationForAccount(
                    account = masterAccount, isAccountChangingAllowed = false,
                    allowDialog = allowDialog,
                )
            }

            else -> {
                startAuth(isAccountChangingAllowed = canGoBack, allowDialog = allowDialog)
            }
        }
    }

    /**
     * Returns the first account in list order whose uid equals the given one, or null when none
     * matches.
     */
    fun List<MasterAccount>.findAccount(uid: Uid?): MasterAccount? {
        return this.firstOrNull { it.uid == uid }
    }

    /**
     * Delegates to startAuthFlow, with account changing allowed by default.
     */
    fun startLiteAuth(authTrack: AuthTrack, isAccountChangingAllowed: Boolean = true) {
        startAuthFlow(authTrack, isAccountChangingAllowed)
    }

}

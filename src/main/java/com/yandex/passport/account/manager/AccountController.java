/*
 * Exposes account, token, login, sync and push operations as one facade, which callers reach by
 * uid, account name, cookie, code, track id or token. Most methods first load the stored accounts
 * through accountsRepository.bootstrapAndRetrieve() and look up a MasterAccount, then hand the
 * work to a collaborator such as tokenProvider, accountUpdater, accountLoader, syncHelper,
 * trackHandler or a backend client obtained from clientApi for the uid's environment. Failures
 * from those collaborators (IOException, JSONException, InvalidTokenException, ApiErrorException
 * and their relatives) are translated into the checked exception types each method declares, so
 * callers see one error vocabulary. The current account lives in storage as a uid, with an account
 * name as a second source, and several methods report outcomes to eventReporter. All fields are
 * final and set once in the constructor.
 */
package com.yandex.passport.account.manager;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import util.Checks;

import com.yandex.passport.account.AccountFilter;
import com.yandex.passport.account.AccountsSnapshot;
import com.yandex.passport.account.AuthResult;
import com.yandex.passport.account.AutoLoginRequest;
import com.yandex.passport.account.ClientCredentials;
import com.yandex.passport.account.ClientToken;
import com.yandex.passport.account.Cookie;
import com.yandex.passport.account.Environment;
import com.yandex.passport.account.LegacyAccount;
import com.yandex.passport.account.LegacyExtraData;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.MasterToken;
import com.yandex.passport.account.ModernAccount;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.account.Uid;
import com.yandex.passport.analytics.AuthSource;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.autologin.AutoLoginController;
import com.yandex.passport.account.data.linkage.AccountLinker;
import com.yandex.passport.account.data.linkage.AccountMerger;
import com.yandex.passport.account.data.linkage.MasterAccountFinder;
import com.yandex.passport.account.data.refresh.AccountRefreshException;
import com.yandex.passport.accounts.refresh.AccountRemover;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.account.data.tokens.TokenProvider;
import com.yandex.passport.account.data.tokens.TokenStore;
import com.yandex.passport.database.PreferencesHelper;
import com.yandex.passport.account.entities.AccountDisplayInfo;
import com.yandex.passport.account.hosts.DebugInfoProvider;
import com.yandex.passport.internal.network.model.AuthArguments;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.exceptions.DescribedApiException;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;
import com.yandex.passport.internal.network.exceptions.PaymentAuthRequiredException;
import com.yandex.passport.internal.network.exceptions.ServerErrorException;
import com.yandex.passport.internal.parcel.AccountInfo;
import com.yandex.passport.account.parcel.AuthUrlParams;
import com.yandex.passport.account.parcel.JwtRequest;
import com.yandex.passport.internal.parcel.JwtToken;
import com.yandex.passport.internal.parcel.Profile;
import com.yandex.passport.internal.parcel.TrackId;
import com.yandex.passport.internal.preferences.ExperimentsStorage;
import com.yandex.passport.push.GcmSubscriberScheduler;
import com.yandex.passport.account.push.PushMessageParser;
import com.yandex.passport.push.PushNotifier;
import com.yandex.passport.push.PushPayload;
import com.yandex.passport.account.sync.AccountOperations;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.account.sync.AccountsManager;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.api.UserCredentials;
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportAuthorizationPendingException;
import com.yandex.passport.api.exception.PassportAutoLoginImpossibleException;
import com.yandex.passport.api.exception.PassportCodeInvalidException;
import com.yandex.passport.api.exception.PassportCookieInvalidException;
import com.yandex.passport.api.exception.PassportCredentialsNotFoundException;
import com.yandex.passport.api.exception.PassportFailedResponseException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.PassportInvalidTokenException;
import com.yandex.passport.api.exception.PassportInvalidTrackIdException;
import com.yandex.passport.api.exception.PassportInvalidUrlException;
import com.yandex.passport.api.exception.PassportPaymentAuthRequiredException;
import com.yandex.passport.api.exception.PassportRuntimeUnknownException;
import com.yandex.passport.api.exception.PassportSyncLimitExceededException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AccountController {

    /**
     * Preference storage used for the current uid and account name, the per-uid autologin and
     * account flags, and the smartlock autologin switch.
     */
    @NonNull
    public final PreferencesHelper storage;

    /**
     * Source of the AccountsSnapshot; nearly every lookup by uid or name goes through its
     * bootstrapAndRetrieve(), so each call works on a freshly retrieved snapshot.
     */
    @NonNull
    public final AccountsSource accountsRepository;

    /**
     * Applies changes to stored accounts: removal, info refresh, reset, stashed values and master
     * token invalidation.
     */
    @NonNull
    public final AccountUpdater2 accountUpdater;

    /**
     * Chooses a backend client per Environment; the environment comes from the uid, the cookie or
     * the caller.
     */
    @NonNull
    public final ClientChooser clientApi;

    /**
     * Supplies ClientCredentials per Environment; a null result is turned into
     * PassportCredentialsNotFoundException by getCredentialsOrThrow.
     */
    @NonNull
    public final PassportProperties2 credentialsStore;

    /**
     * Performs every login flow here (master token, code, cookie, user credentials, OAuth token,
     * track id) and returns the resulting account.
     */
    @NonNull
    public final LoginHelper accountLoader;

    /**
     * Decides which account autologin picks and can disable autologin for a list of accounts.
     */
    @NonNull
    public final AutoLoginController sessionStore;

    /**
     * Receives analytics events for account changes, getAccount lookups, merges, autologin
     * outcomes and payment-auth demands.
     */
    @NonNull
    public final EventReporter eventReporter;

    /**
     * Issues client tokens for a master account; used only by getToken.
     */
    @NonNull
    public final TokenProvider tokenProvider;

    /**
     * Drops stored tokens, either one token string or all tokens of an account given its email and
     * uid.
     */
    @NonNull
    public final TokenStore tokenStore;

    /**
     * Handles push payloads after pushMessageParser has turned the raw Bundle into a PushPayload.
     */
    @NonNull
    public final PushNotifier pushHandler;

    /**
     * Schedules a push subscription when the instance id token is refreshed.
     */
    @NonNull
    public final GcmSubscriberScheduler instanceIdRefresher;

    /**
     * Finds a ModernAccount by uid for tryGetAccount.
     */
    @NonNull
    public final MasterAccountFinder masterAccountFinder;

    /**
     * Links two accounts by uid for mergeAccounts.
     */
    @NonNull
    public final AccountLinker accountLinker;

    @NonNull
    public final DebugInfoProvider debugInfoProvider;

    /**
     * Removes an account by uid alone, without a prior snapshot lookup; used by clearAccountCache.
     */
    @NonNull
    public final AccountRemover accountRemover;

    /**
     * Handles server-side work keyed by uid: sync, account management and auth URLs, profile fetch
     * and update, and avatar upload.
     */
    @NonNull
    public final AccountOperations2 syncHelper;

    /**
     * Requests a linkage between two master accounts and yields the object whose token
     * getLinkedToken returns.
     */
    @NonNull
    public final AccountMerger accountMerger;

    /**
     * Handles track-based calls: resetting an account with a track id, fetching account info for
     * an environment, and confirming a user code.
     */
    @NonNull
    public final AccountOperations trackHandler;

    /**
     * Handles an auth URI for a uid and reports through a boolean whether it did so.
     */
    @NonNull
    public final AccountsManager uriHandler;

    @NonNull
    public final ExperimentsStorage experimentsStore;

    /**
     * Parses raw push Bundles into PushPayload objects.
     */
    @NonNull
    public final PushMessageParser pushMessageParser;

    /**
     * Only stores the collaborators; no calls are made, so building the controller has no side
     * effects and the order of arguments must match the parameter list exactly, since several
     * share no type check beyond their declared types.
     */
    public AccountController(@NonNull PreferencesHelper storage,
                             @NonNull AccountsSource accountsRepository,
                             @NonNull AccountUpdater2 accountUpdater,
                             @NonNull ClientChooser clientApi,
                             @NonNull PassportProperties2 credentialsStore,
                             @NonNull LoginHelper accountLoader,
                             @NonNull AutoLoginController sessionStore,
                             @NonNull EventReporter eventReporter,
                             @NonNull TokenProvider tokenProvider,
                             @NonNull TokenStore tokenStore,
                             @NonNull PushNotifier pushHandler,
                             @NonNull GcmSubscriberScheduler instanceIdRefresher,
                             @NonNull MasterAccountFinder masterAccountFinder,
                             @NonNull AccountLinker accountLinker,
                             @NonNull DebugInfoProvider debugInfoProvider,
                             @NonNull AccountRemover accountRemover,
                             @NonNull AccountOperations2 syncHelper,
                             @NonNull AccountMerger accountMerger,
                             @NonNull AccountOperations trackHandler,
                             @NonNull AccountsManager uriHandler,
                             @NonNull ExperimentsStorage experimentsStore,
                             @NonNull PushMessageParser pushMessageParser) {
        this.storage = storage;
        this.accountsRepository = accountsRepository;
        this.accountUpdater = accountUpdater;
        this.clientApi = clientApi;
        this.credentialsStore = credentialsStore;
        this.accountLoader = accountLoader;
        this.sessionStore = sessionStore;
        this.eventReporter = eventReporter;
        this.tokenProvider = tokenProvider;
        this.tokenStore = tokenStore;
        this.pushHandler = pushHandler;
        this.instanceIdRefresher = instanceIdRefresher;
        this.masterAccountFinder = masterAccountFinder;
        this.accountLinker = accountLinker;
        this.debugInfoProvider = debugInfoProvider;
        this.accountRemover = accountRemover;
        this.syncHelper = syncHelper;
        this.accountMerger = accountMerger;
        this.trackHandler = trackHandler;
        this.uriHandler = uriHandler;
        this.experimentsStore = experimentsStore;
        this.pushMessageParser = pushMessageParser;
    }

    @NonNull
    public ClientToken getToken(@NonNull Uid uid,
                             @Nullable ClientCredentials credentials,
                             @Nullable AuthArguments authArguments) //<-- note: nullable!!
            throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException,
            PassportCredentialsNotFoundException, PassportPaymentAuthRequiredException, PassportIOException {
        // Credentials passed as null are looked up for the uid's environment; a non-null argument
        // is used as given, even when it belongs to another environment.
        Logger2.log("getToken: uid=" + uid);
        final Environment environment = uid.getEnvironment();
        // The credentials lookup runs before the account lookup, so with no credentials for the
        // environment the caller gets PassportCredentialsNotFoundException even when the uid is
        // also unknown.
        if (credentials == null) {
            credentials = getCredentialsOrThrow(credentialsStore, environment);
        }

        MasterAccount masterAccount = requireMasterAccount(uid);
        try {
            // authArguments may be null and is passed through unchanged; credentialsStore is
            // passed along with the resolved credentials.
            return tokenProvider.getToken(masterAccount, credentials, credentialsStore, authArguments);
        } catch (InvalidTokenException e) {
            // An invalid master token surfaces as PassportAccountNotAuthorizedException, not as an
            // I/O error.
            throw new PassportAccountNotAuthorizedException();
        } catch (PaymentAuthRequiredException e) {
            // The event is reported before the rethrow, so the payment-auth demand is recorded
            // even though the call fails; the exception's arguments are carried over to the public
            // exception.
            eventReporter.reportPaymentAuthRequired("getToken");
            throw new PassportPaymentAuthRequiredException(e.getArguments());
        } catch (IOException | JSONException | ApiErrorException e) {
            // Every other network, parsing or API failure is reported as PassportIOException
            // wrapping the cause.
            throw new PassportIOException(e);
        }
    }

    
    public void setCurrentAccount(@NonNull Uid uid)
            throws PassportAccountNotFoundException {
        Checks.log("setCurrentAccount: ", uid);
        // The account must exist in the current snapshot before its uid is stored; an unknown uid
        // throws and leaves the stored current uid as it was.
        MasterAccount masterAccount = accountsRepository.bootstrapAndRetrieve().findByUid(uid);
        if (masterAccount == null) {
            throw new PassportAccountNotFoundException(uid);
        }
        storage.setCurrentUid(uid);
        // The change is reported only after the uid has been persisted.
        eventReporter.reportCurrentAccountChanged(masterAccount);
    }

    
    public void removeAccount(@NonNull Uid uid)
            throws PassportRuntimeUnknownException {
        // An unknown uid is a silent no-op: nothing is removed and no exception is thrown.
        MasterAccount masterAccount = accountsRepository.bootstrapAndRetrieve().findByUid(uid);
        if (masterAccount != null) {
            accountUpdater.removeAccount(masterAccount);
        }
    }

    
    public void logout(@NonNull Uid uid)
            throws PassportRuntimeUnknownException {
        // The same snapshot serves the lookup and the autologin step, so both see the same set of
        // accounts.
        final AccountsSnapshot snapshot = accountsRepository.bootstrapAndRetrieve();
        MasterAccount masterAccount = snapshot.findByUid(uid);
        if (masterAccount != null) {
            // Tokens are dropped only when the uid is known; the steps below run either way.
            tokenStore.dropAccountTokens(masterAccount.getEmail(), uid);
        }
        // Autologin is disabled for every master account in the snapshot, not only the one being
        // logged out, and this happens even when the uid is unknown.
        sessionStore.disableAutoLogin(snapshot.getMasterAccounts());

        // The current account is cleared whatever uid was passed, even if it was not the current
        // one.
        storage.clearCurrentAccount();
        // The cast selects the reportCurrentAccountChanged overload that takes a MasterAccount,
        // passing null to signal that no account is current.
        eventReporter.reportCurrentAccountChanged((MasterAccount) null);
    }

    
    public void dropToken(@NonNull String token)
            throws PassportRuntimeUnknownException {
        // Works by token value alone; no account lookup is made.
        tokenStore.dropToken(token);
    }

    
    public void refreshAccountInfo(@NonNull Uid uid)
            throws PassportRuntimeUnknownException {
        final AccountsSnapshot snapshot = accountsRepository.bootstrapAndRetrieve();
        MasterAccount masterAccount = snapshot.findByUid(uid);
        if (masterAccount != null) {
            final LegacyExtraData extraData;
            // Extra data is read from either account subtype; any other MasterAccount subtype
            // throws IllegalStateException, so adding a new subtype needs a branch here.
            if (masterAccount instanceof ModernAccount) {
                extraData = ((ModernAccount) masterAccount).getLegacyExtraData();
            } else if (masterAccount instanceof LegacyAccount) {
                extraData = ((LegacyAccount) masterAccount).getLegacyExtraData();
            } else {
                throw new IllegalStateException();
            }

            // User info is read from the extra data with a null argument, and its data is passed
            // to the updater together with the account.
            accountUpdater.refreshAccountInfo(masterAccount, extraData.getUserInfo(null).getData());
        }
    }

    
    public void resetAccount(@NonNull Uid uid)
            throws PassportRuntimeUnknownException {
        final AccountsSnapshot snapshot = accountsRepository.bootstrapAndRetrieve();
        MasterAccount masterAccount = snapshot.findByUid(uid);
        // An unknown uid is ignored; only a found account is reset.
        if (masterAccount != null) {
            accountUpdater.resetAccount(masterAccount);
        }
    }

    
    @Nullable
    public AccountDisplayInfo tryGetAccount(@NonNull Uid uid) throws PassportAccountNotFoundException, PassportRuntimeUnknownException {
        // Starts false so that an exception thrown by findAccount still reports a failed lookup
        // from the finally block.
        boolean success = false;
        try {
            // Uses masterAccountFinder, which yields a ModernAccount, instead of the snapshot
            // lookup used by getAccountInfo.
            final ModernAccount account = masterAccountFinder.findAccount(uid);
            final AccountDisplayInfo authType;
            if (account != null) {
                authType = account.getAuthType();
            } else {
                authType = null;
            }
            // The operation was deemed successful if the account has been found
            success = authType != null;
            return authType;
        } finally {
            // Runs on every exit, so exactly one getAccount event is reported per call, whether
            // the method returns a value, returns null or throws.
            eventReporter.reportGetAccount(success);
        }
    }

    
    @NonNull
    public AccountDisplayInfo getAccount(@NonNull String accountName) throws PassportAccountNotFoundException {
        Logger2.log("getAccount: accountName=" + accountName);
        // Looks the account up by name, not uid; an unknown name throws with that name in the
        // exception.
        MasterAccount masterAccount = accountsRepository.bootstrapAndRetrieve().findByName(accountName);
        Checks.log("getAccount: masterAccount=", masterAccount);
        if (masterAccount == null) {
            throw new PassportAccountNotFoundException(accountName);
        }
        return masterAccount.getAuthType();
    }

    
    @Nullable
    public AccountDisplayInfo getCurrentAccount() {
        Logger2.log("getCurrentAccount");

        // The uid takes precedence; the account name is consulted only when no uid is stored. For
        // example, a stored uid whose account has since gone yields null even if the stored name
        // still matches an account, because the name branch is never reached.
        Uid uid = storage.getCurrentUid();
        String loginName = storage.getCurrentAccountName();
        MasterAccount masterAccount =
                uid != null ? accountsRepository.bootstrapAndRetrieve().findByUid(uid) :
                        (loginName != null ? accountsRepository.bootstrapAndRetrieve().findByName(loginName) : null);
        return masterAccount != null ? masterAccount.getAuthType() : null;
    }

    
    @NonNull
    public String getDebugJSon()
            throws PassportRuntimeUnknownException {
        try {
            // JSON errors are logged and rethrown as PassportRuntimeUnknownException; other
            // failures pass through unchanged.
            return debugInfoProvider.getDebugJson();
        } catch (JSONException e) {
            Logger2.error("getDebugJSon()", e);
            throw new PassportRuntimeUnknownException(e);
        }
    }

    
    public void clearAccountToken(@NonNull Uid uid)
            throws PassportRuntimeUnknownException {
        final AccountsSnapshot snapshot = accountsRepository.bootstrapAndRetrieve();
        // Drops the account's tokens like logout does, but leaves the current account and
        // autologin untouched; an unknown uid does nothing.
        MasterAccount masterAccount = snapshot.findByUid(uid);
        if (masterAccount != null) {
            tokenStore.dropAccountTokens(masterAccount.getEmail(), uid);
        }
    }

    
    @NonNull
    public AuthResult getAuthResult(@NonNull Uid uid)
            throws PassportAccountNotFoundException,
            PassportAccountNotAuthorizedException,
            PassportCredentialsNotFoundException,
            PassportIOException {
        Environment environment = uid.getEnvironment();
        // Credentials come from the uid's environment; missing ones throw before any network call,
        // then refreshAuthResult does the work and may invalidate the master token.
        return refreshAuthResult(uid, getCredentialsOrThrow(credentialsStore, environment));
    }

    
    public boolean isAutoLoginFromSmartlockDisabled() {
        // Reads the global smartlock autologin switch, which is not tied to any uid.
        return storage.isAutoLoginFromSmartlockDisabled();
    }

    
    public void syncAccount(@NonNull Uid uid)
            throws PassportIOException, PassportFailedResponseException,
            PassportAccountNotFoundException, PassportSyncLimitExceededException,
            PassportAccountNotAuthorizedException {
        try {
            // Invalid tokens map to not-authorized with the uid, API errors to a failed response
            // carrying the server message, and I/O or JSON errors to PassportIOException.
            syncHelper.requestSync(uid);
        } catch (InvalidTokenException e) {
            throw new PassportAccountNotAuthorizedException(uid);
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getMessage());
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        }
    }

    
    @NonNull
    public Uri getAccountUri(@NonNull Uid uid)
            throws PassportFailedResponseException, PassportIOException, PassportAccountNotFoundException {
        try {
            // Unlike syncAccount, an invalid token here surfaces as PassportIOException rather
            // than as not-authorized.
            return syncHelper.buildAccountManagementUrl(uid);
        } catch (IOException | JSONException | InvalidTokenException e) {
            throw new PassportIOException(e);
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getMessage());
        }
    }

    //<!--- per account flags begin
    
    public boolean isAutoLoginEnabled(@NonNull Uid uid) throws PassportRuntimeUnknownException {
        // Per-uid flag read straight from storage; no account lookup is made, so an unknown uid
        // gets whatever storage answers.
        return storage.isAutoLoginEnabled(uid);
    }

    //<!--- per account flags end

    
    @NonNull
    public AccountDisplayInfo getAccountInfo(@NonNull Uid uid) throws PassportAccountNotFoundException {
        // Uses the snapshot lookup and throws for an unknown uid, whereas getCurrentAccount
        // returns null in that case.
        Checks.log("getAccount: uid=", uid);
        return requireMasterAccount(uid).getAuthType();
    }

    /**
     * Shared uid lookup that throws instead of returning null; getToken, getAccountInfo and
     * refreshAuthResult rely on it.
     */
    @NonNull
    public final MasterAccount requireMasterAccount(@NonNull final Uid uid) throws PassportAccountNotFoundException {
        final MasterAccount masterAccount = accountsRepository.bootstrapAndRetrieve().findByUid(uid);
        if (masterAccount == null) {
            throw new PassportAccountNotFoundException(uid);
        }
        return masterAccount;
    }

    
    public void onInstanceIdTokenRefresh() {
        // Passes true to the scheduler on each instance id token refresh.
        instanceIdRefresher.scheduleSubscription(true);
    }

    
    /**
     * The sender in from is not used; only the Bundle is parsed, and the parsed payload goes
     * straight to the push handler.
     */
    public void onPushMessageReceived(@NonNull String from, @NonNull Bundle data) {
        final PushPayload pushPayload = pushMessageParser.parse(data);
        pushHandler.handlePush(pushPayload);
    }

    
    public void overrideExperiments(@NonNull final Map<String, String> paramsMap) {
        // The map is handed over as given; no keys or values are checked here.
        experimentsStore.overrideExperiments(paramsMap);
    }

    
    public void setAutoLoginFromSmartlockDisabled(boolean value) {
        // Stores the global smartlock autologin switch read by isAutoLoginFromSmartlockDisabled.
        storage.setAutoLoginFromSmartlockDisabled(value);
    }

    
    public void stashValue(@NonNull List<Uid> uids,
                           @NonNull String cell,
                           @Nullable String value) {
        // Only uids that resolve to an account are collected; unknown ones are logged and skipped
        // instead of failing the batch. For example, uids [a, b] with only a known call
        // stashValues with just a's account, and an empty list still calls stashValues with an
        // empty list.
        final ArrayList<MasterAccount> masterAccounts = new ArrayList<>();
        for (Uid uid : uids) {
            // The snapshot is retrieved again for each uid, so each lookup sees the accounts as
            // they are at that moment.
            final MasterAccount account = accountsRepository.bootstrapAndRetrieve().findByUid(uid);
            if (account == null) {
                Logger2.error("Account with uid " + uid + " not found");
                continue;
            }
            masterAccounts.add(account);
        }
        accountUpdater.stashValues(masterAccounts, cell, value);
    }

    /**
     * Requests a client token for the given environment.
     *
     * @param environment environment for request.
     * @param clientId    id for which token would be issued.
     * @return client token.
     * @throws PassportFailedResponseException if response from the server is failed.
     * @throws PassportInvalidTokenException   if the token is invalid.
     * @throws PassportIOException             if we got IOException on network layer.
     */
    public JwtToken getClientToken(@NonNull final Environment environment,
                                   @NonNull final String clientId)
            throws PassportRuntimeUnknownException, PassportFailedResponseException,
            PassportInvalidTokenException, PassportIOException {
        try {
            // No account lookup is made; the client id is sent to the backend client of the given
            // environment.
            return clientApi.getBackendClient(environment).fetchUserInfoByOauth(clientId);
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getMessage());
        } catch (InvalidTokenException e) {
            // An invalid token maps to PassportInvalidTokenException, whereas API errors map to a
            // failed response with the server message.
            throw new PassportInvalidTokenException();
        }
    }

    /**
     * Exchanges a session cookie for an auth result.
     *
     * @param cookie Session Id cookie
     * @return parsed auth result
     */
    @NonNull
    public AuthResult getCookieToken(@NonNull final Cookie cookie)
            throws PassportIOException, PassportAccountNotAuthorizedException {
        try {
            // The backend is chosen by the cookie's own environment, so no uid or stored account
            // is involved.
            return clientApi.getBackendClient(cookie.getEnvironment()).fetchSessionByCookie(cookie);
        } catch (InvalidTokenException e) {
            // A rejected cookie surfaces as not-authorized; every other failure, API errors
            // included, becomes PassportIOException.
            throw new PassportAccountNotAuthorizedException();
        } catch (IOException | JSONException | ApiErrorException e) {
            throw new PassportIOException(e);
        }
    }

    
    @NonNull
    public ArrayList<AccountDisplayInfo> getAccountsFiltered(@NonNull final AccountFilter filter) {
        // The filter decides both which accounts are kept and their order; the output keeps that
        // order and is presized to the filtered count.
        final List<MasterAccount> accounts = filter.filter(accountsRepository.bootstrapAndRetrieve().getMasterAccounts());
        final ArrayList<AccountDisplayInfo> outList = new ArrayList<>(accounts.size());
        for (MasterAccount account : accounts) {
            outList.add(account.getAuthType());
        }
        return outList;
    }

    
    public void setAccountFlag(@NonNull Uid uid, boolean flagTrue) throws PassportRuntimeUnknownException {
        // Written straight to storage without checking that the uid belongs to a stored account.
        storage.setAccountFlag(uid, flagTrue);
    }

    
    public void mergeAccounts(@NonNull final Uid targetUid, @NonNull final Uid addUid)
            throws PassportAccountNotFoundException,
            PassportAccountNotAuthorizedException,
            PassportFailedResponseException,
            PassportIOException {
        // Set to true only after linkAccounts returns, so any exception it throws is reported as a
        // failed merge before propagating.
        boolean success = false;
        try {
            accountLinker.linkAccounts(targetUid, addUid);
            success = true;
        } finally {
            eventReporter.reportMergeAccounts(success);
        }
    }

    
    public void stashAccountValue(@NonNull final Uid uid,
                                  @NonNull final String cell,
                                  @Nullable final String value)
            throws PassportAccountNotFoundException {
        // Unlike stashValue, an unknown uid here throws instead of being logged and skipped.
        Logger2.log("stashValue: uid=" + uid + " cell=" + cell + " value='" + value + "'");
        final MasterAccount masterAccount = accountsRepository.bootstrapAndRetrieve().findByUid(uid);
        if (masterAccount == null) {
            throw new PassportAccountNotFoundException(uid);
        }
        accountUpdater.stashValue(masterAccount, cell, value);
    }

    
    public AccountDisplayInfo getAccountByKey(@NonNull final Environment environment,
                                              @NonNull final String masterTokenValue)
            throws PassportIOException, PassportAccountNotAuthorizedException,
            PassportFailedResponseException, PassportRuntimeUnknownException {
        try {
            // The raw string is wrapped into a MasterToken by its factory, logged in through
            // accountLoader for the given environment, and the resulting account's display info is
            // returned.
            return accountLoader.loginWithMasterToken(environment, MasterToken.factory.create(masterTokenValue))
                    .getAuthType();
        } catch (InvalidTokenException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getLocalizedMessage());
        } catch (AccountRefreshException e) {
            // A failure while refreshing the account after login becomes
            // PassportRuntimeUnknownException, kept apart from network errors.
            throw new PassportRuntimeUnknownException(e);
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        }
    }

    
    public void confirmTrack(@NonNull final Uid uid, @NonNull final String trackId)
            throws PassportIOException, PassportFailedResponseException, PassportAccountNotFoundException,
            PassportAccountNotAuthorizedException, PassportInvalidTrackIdException, PassportRuntimeUnknownException {
        try {
            // The uid and track id are passed to trackHandler.resetAccount.
            trackHandler.resetAccount(uid, trackId);
        } catch (InvalidTokenException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (ServerErrorException e) {
            // A server error is reported as an invalid track id carrying the trackId that was
            // passed in; other API errors become a failed response.
            throw new PassportInvalidTrackIdException(trackId);
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getMessage());
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        }
    }

    public boolean handleAuthUri(@NonNull Uid uid, @NonNull Uri uri) throws PassportFailedResponseException,
            PassportIOException, PassportAccountNotFoundException,
            PassportAccountNotAuthorizedException, PassportInvalidUrlException {
        try {
            // The boolean from uriHandler is returned unchanged; failures map to I/O,
            // failed-response or not-authorized exceptions.
            return uriHandler.handleUri(uid, uri);
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getMessage());
        } catch (InvalidTokenException e) {
            throw new PassportAccountNotAuthorizedException();
        }
    }

    
    @NonNull
    public AccountDisplayInfo loginWithAuthToken(@NonNull final AuthResult authResult)
            throws PassportCodeInvalidException, PassportIOException, PassportRuntimeUnknownException {
        try {
            // The environment and code are taken from the AuthResult, with a null third argument
            // and AuthSource.CODE as the source.
            return accountLoader.loginWithCode(authResult.getEnvironment(), authResult.getCode(),
                    null, AuthSource.CODE).getAuthType();
        } catch (DescribedApiException e) {
            // A described API error means the server rejected the code, so it becomes
            // PassportCodeInvalidException; other API errors fall into the I/O branch.
            throw new PassportCodeInvalidException();
        } catch (IOException | JSONException | InvalidTokenException | ApiErrorException e) {
            throw new PassportIOException(e);
        } catch (AccountRefreshException e) {
            throw new PassportRuntimeUnknownException(e);
        }
    }

    
    @NonNull
    public AccountDisplayInfo loginWithCookie(@NonNull final Cookie cookie)
            throws PassportCookieInvalidException, PassportIOException, PassportRuntimeUnknownException {
        try {
            // Same mapping as loginWithAuthToken, with AuthSource.COOKIE and a described API error
            // meaning the cookie was rejected.
            return accountLoader.loginWithCookie(cookie,
                    AuthSource.COOKIE, null).getAuthType();
        } catch (DescribedApiException e) {
            throw new PassportCookieInvalidException();
        } catch (IOException | JSONException | InvalidTokenException | ApiErrorException e) {
            throw new PassportIOException(e);
        } catch (AccountRefreshException e) {
            throw new PassportRuntimeUnknownException(e);
        }
    }

    /**
     * Performs autologin with an account matching the request's filter.
     *
     * @throws PassportAutoLoginImpossibleException no account matching the filter found, or autologin failed
     */
    
    @NonNull
    public AccountDisplayInfo autoLogin(@NonNull AutoLoginRequest request)
            throws PassportAutoLoginImpossibleException {
        // The request's filter is applied to a fresh snapshot; its result is the only set of
        // candidates given to sessionStore.
        final List<MasterAccount> accounts =
                request.getFilter().filter(accountsRepository.bootstrapAndRetrieve().getMasterAccounts());
        if (accounts.isEmpty()) {
            // Each explicit exit reports exactly one autologin event with the request's mode:
            // EMPTY when nothing matches the filter, FAIL when sessionStore picks no account,
            // SUCCESS otherwise.
            eventReporter.reportAutoLogin(request.getMode(), EventReporter.AutoLoginStatus.EMPTY);
            throw new PassportAutoLoginImpossibleException("Accounts for auto login with provided filter not found");
        }
        // sessionStore chooses among the filtered accounts according to the request's mode and
        // returns null when none can be used.
        final MasterAccount autoAccount = sessionStore.getAutoLoginAccount(request.getMode(), accounts);
        if (autoAccount == null) {
            eventReporter.reportAutoLogin(request.getMode(), EventReporter.AutoLoginStatus.FAIL);
            throw new PassportAutoLoginImpossibleException("Failed perform autologin: autologin in founded accounts is disabled or can't get token");
        } else {
            eventReporter.reportAutoLogin(request.getMode(), EventReporter.AutoLoginStatus.SUCCESS);
            return autoAccount.getAuthType();
        }
    }

    
    public void clearAccountCache(@NonNull Uid uid) throws PassportRuntimeUnknownException {
        // Unlike removeAccount, no snapshot lookup is made here; the uid goes straight to
        // accountRemover.
        accountRemover.removeAccount(uid);
    }

    /**
     * Static so callers without a controller can resolve credentials from any PassportProperties2;
     * a null from the store becomes PassportCredentialsNotFoundException naming the environment.
     */
    @NonNull
    public static ClientCredentials getCredentialsOrThrow(@NonNull PassportProperties2 store,
                                                          @NonNull Environment environment)
            throws PassportCredentialsNotFoundException {
        ClientCredentials clientCredentials = store.getCredentials(environment);
        if (clientCredentials == null) {
            throw new PassportCredentialsNotFoundException(environment);
        }
        return clientCredentials;
    }

    
    public AccountDisplayInfo loginWithUserCredentials(@NonNull final UserCredentials userCredentials)
            throws PassportRuntimeUnknownException, PassportIOException, PassportCredentialsNotFoundException {
        try {
            // Logs in with the user credentials and AuthSource.USER_CREDENTIALS, with nulls for
            // the other three arguments.
            return accountLoader
                    .loginWithUserCredentials(userCredentials, null, AuthSource.USER_CREDENTIALS, null, null)
                    .getAuthType();
        } catch (JSONException | IOException e) {
            throw new PassportIOException(e);
        } catch (DescribedApiException | ApiErrorException | AccountRefreshException e) {
            // Described, plain API and refresh failures all become
            // PassportRuntimeUnknownException, so callers cannot tell a rejected login from other
            // API failures by the exception type.
            throw new PassportRuntimeUnknownException(e);
        }
    }


    public void updateAccount(@NonNull Uid uid, @NonNull Profile profile)
            throws PassportAccountNotAuthorizedException, PassportFailedResponseException,
            PassportAccountNotFoundException, PassportIOException {
        try {
            // The uid and profile are passed to syncHelper.updateProfile; invalid tokens map to
            // not-authorized and API errors to a failed response with the server message.
            syncHelper.updateProfile(uid, profile);
        } catch (InvalidTokenException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (JSONException | IOException e) {
            throw new PassportIOException(e);
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getMessage());
        }
    }

    
    @NonNull
    public Profile fetchAccountInfo(@NonNull Uid uid, boolean sendChanged)
            throws PassportAccountNotAuthorizedException,
            PassportFailedResponseException, PassportAccountNotFoundException, PassportIOException {
        try {
            // sendChanged is passed through and the third argument is fixed to false.
            return syncHelper.fetchProfile(uid, sendChanged, false);
        } catch (InvalidTokenException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (JSONException | IOException e) {
            throw new PassportIOException(e);
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getMessage());
        }
    }

    
    public void authorizeByUri(@NonNull Uid uid, @NonNull Uri uri) throws PassportAccountNotAuthorizedException, PassportFailedResponseException, PassportAccountNotFoundException, PassportIOException {
        try {
            // The uid and uri are passed to syncHelper.uploadAvatar; errors map the same way as in
            // updateAccount.
            syncHelper.uploadAvatar(uid, uri);
        } catch (InvalidTokenException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (JSONException | IOException e) {
            throw new PassportIOException(e);
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getMessage());
        }
    }

    
    @Nullable
    public String getLinkedToken(@NonNull Uid targetUid, @NonNull Uid accountUid)
            throws PassportAccountNotFoundException, PassportIOException, PassportAccountNotAuthorizedException, PassportFailedResponseException {

        // Both accounts come from one snapshot, so they are checked against the same set of
        // accounts.
        final AccountsSnapshot snapshot = accountsRepository.bootstrapAndRetrieve();
        final MasterAccount target = snapshot.findByUid(targetUid);
        final MasterAccount account = snapshot.findByUid(accountUid);

        // The target is checked first, so when both uids are unknown the exception names
        // targetUid.
        if (target == null) {
            throw new PassportAccountNotFoundException(targetUid);
        }

        if (account == null) {
            throw new PassportAccountNotFoundException(accountUid);
        }

        try {
            // Returns the token of the linkage requested from accountMerger; the result may be
            // null.
            return accountMerger.requestLinkage(target, account).getToken();
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        } catch (InvalidTokenException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getLocalizedMessage());
        }
    }

    /**
     * Must run off the main thread; trackId may be null and is passed to
     * trackHandler.fetchAccountInfo with the environment and the flag.
     */
    @WorkerThread
    
    @NonNull
    public AccountInfo requestSmsCode(@NonNull Environment environment,
                                      @Nullable String trackId, boolean ignoreAccountAlreadyExists)
            throws PassportIOException, PassportFailedResponseException {
        try {
            return trackHandler.fetchAccountInfo(environment, trackId, ignoreAccountAlreadyExists);
        } catch (ApiErrorException e) {
            // Only API, I/O and JSON failures are translated here; the localized message of an API
            // error is kept.
            throw new PassportFailedResponseException(e.getLocalizedMessage());
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        }
    }

    
    public void submitTrack(@NonNull Uid uid, @NonNull String smsCode)
            throws PassportIOException, PassportAccountNotFoundException, PassportAccountNotAuthorizedException, PassportFailedResponseException {
        try {
            // The SMS code is confirmed for the uid through trackHandler.confirmUserCode.
            trackHandler.confirmUserCode(uid, smsCode);
        } catch (InvalidTokenException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getLocalizedMessage());
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        }
    }

    public AccountDisplayInfo loginWithOAuthToken(@NonNull Environment environment, @NonNull String oauthToken) throws PassportIOException, PassportRuntimeUnknownException, PassportFailedResponseException, PassportAuthorizationPendingException {
        try {
            // Logs in with the OAuth token through accountLoader for the given environment and
            // returns the account's display info.
            return accountLoader.loginWithOAuthToken(environment, oauthToken).getAuthType();
        } catch (DescribedApiException e) {
            // A described API error is reported as a failed response with the fixed message
            // "invalid_token", discarding the server's own message.
            throw new PassportFailedResponseException("invalid_token");
        } catch (ApiErrorException e) {
            // An API error whose message is exactly "authorization_pending" becomes
            // PassportAuthorizationPendingException; any other message becomes a failed response
            // with that message.
            if ("authorization_pending".equals(e.getMessage())) {
                throw new PassportAuthorizationPendingException();
            } else {
                throw new PassportFailedResponseException(e.getMessage());
            }
        } catch (IOException | JSONException | InvalidTokenException e) {
            // An invalid token is reported here as an I/O error, not as not-authorized.
            throw new PassportIOException(e);
        } catch (AccountRefreshException e) {
            throw new PassportRuntimeUnknownException(e);
        }
    }

    
    public AccountDisplayInfo loginWithTrackId(@NonNull TrackId trackId)
            throws PassportRuntimeUnknownException, PassportIOException, PassportFailedResponseException {
        try {
            // Unlike the cookie and code logins, a described API error is not singled out and goes
            // through the ApiErrorException branch, if it is one.
            return accountLoader.loginWithTrackId(trackId).getAuthType();
        } catch (IOException | JSONException | InvalidTokenException e) {
            throw new PassportIOException(e);
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getMessage());
        } catch (AccountRefreshException e) {
            throw new PassportRuntimeUnknownException(e);
        }
    }

    
    public JwtToken getJwtToken(@NonNull final JwtRequest jwtRequest)
            throws PassportFailedResponseException, PassportIOException,
            PassportAccountNotFoundException, PassportAccountNotAuthorizedException {
        try {
            // The account lookup sits inside the try, but PassportAccountNotFoundException is not
            // among the caught types, so it propagates unchanged.
            final Uid uid = jwtRequest.getUid();

            MasterAccount account = accountsRepository.bootstrapAndRetrieve().findByUid(uid);
            if (account == null) {
                throw new PassportAccountNotFoundException(uid);
            }

            // The backend is chosen by the uid's environment and sent the account's master token
            // together with the request's client id and payload.
            return clientApi.getBackendClient(uid.getEnvironment()).fetchUserInfo(
                    account.getMasterToken(), jwtRequest.getClientId(), jwtRequest.getPayload());
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getMessage());
        } catch (InvalidTokenException e) {
            throw new PassportAccountNotAuthorizedException();
        }
    }

    @NonNull
    public String getAuthUrl(@NonNull AuthUrlParams params) throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException, PassportIOException {
        try {
            // The URL is built for the uid and return URL and returned as a string; API errors
            // count as I/O errors here, and only an invalid token is singled out.
            return syncHelper.buildAuthUrl(params.getUid(), params.getReturnUrl()).toString();
        } catch (InvalidTokenException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (IOException | JSONException | ApiErrorException e) {
            throw new PassportIOException(e);
        }
    }

    /**
     * Requests an auth result for the account's master token.
     *
     * @param credentials client credentials for the account's environment
     * @return parsed auth result
     */
    @NonNull
    public AuthResult refreshAuthResult(@NonNull Uid uid, @NonNull ClientCredentials credentials) throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException, PassportIOException {
        // An unknown uid throws before any network call, so the given credentials are not used in
        // that case.
        final MasterAccount masterAccount = requireMasterAccount(uid);
        Environment environment = uid.getEnvironment();
        try {
            // The master token of the stored account is exchanged, with the credentials, for an
            // auth result from the backend of the uid's environment.
            return clientApi.getBackendClient(environment).fetchClientSession(environment, masterAccount.getMasterToken(), credentials);
        } catch (InvalidTokenException e) {
            // The master token is invalidated before the exception is thrown, so the stored
            // account is already marked when the caller sees not-authorized and later calls on it
            // will not reuse the rejected token.
            accountUpdater.invalidateMasterToken(masterAccount);
            throw new PassportAccountNotAuthorizedException();
        } catch (IOException | JSONException | ApiErrorException e) {
            // Any other network, parsing or API failure leaves the account untouched and is
            // reported as PassportIOException.
            throw new PassportIOException(e);
        }
    }
}

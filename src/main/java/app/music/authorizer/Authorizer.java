/*
 * Loads the signed-in user and tells registered listeners about user changes. Each load through
 * loadUser$default cancels and empties the previous AuthorizerRequestsController, builds a fresh
 * one on the current api, and starts an account request. That request's response and failure
 * handlers lead to success and error handlers that hold the caller's event listener and callback.
 * buildUser turns account and subscription data plus the current permission state into a User,
 * getCurrentUser reads currentUser under stateLock, and listeners are kept without duplicates.
 */
package app.music.authorizer;

import com.yandex.music.sdk.authorizer.AuthorizerLoadSuccess;
import com.yandex.music.sdk.authorizer.AuthorizerLoadError;
import com.yandex.music.sdk.authorizer.AuthorizerEventListener;
import com.yandex.music.sdk.authorizer.AuthorizerRequestsController;
import com.yandex.music.sdk.authorizer.AuthorizerNotifyUserChanging;
import com.yandex.music.sdk.authorizer.data.Permission;
import com.yandex.music.sdk.authorizer.data.User;
import com.yandex.music.sdk.network.CallExtensionsKt;
import com.yandex.music.sdk.network.HttpClient;
import com.yandex.music.sdk.network.HttpProvider;

import app.model3.Account2;
import auth.AuthorizerApi;
import app.model3.Subscriptions2;
import app.model3.UserData;
import app.network3.AuthTokenHolder;

import collections.ListenerList;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import retrofit2.Call;

public final class Authorizer {
    /**
     * Two fixed users with no subscription, all three permission flags false, a null expiry and
     * region 0; they differ only in uid.
     */
    public static final User EMPTY_USER;
    public static final User ZERO_USER;
    public HttpClient.Authorization httpClient;
    public UserData session;
    public final HttpProvider httpProvider;
    public final ListenerList<AuthorizerListener> listeners;
    /**
     * No method in this class assigns it, so it stays null until set through the public field;
     * getCurrentUser reads it under stateLock.
     */
    public User currentUser;
    public AuthorizerApi api;
    public final AuthTokenHolder environment;
    /**
     * Holds the controller of the latest load only; each new load empties and replaces it.
     */
    public AuthorizerRequestsController requestsController;
    public final ReentrantLock stateLock;
    /**
     * Starts as AuthorizerState.DEFAULT; buildUser reads its three permission flags at the moment
     * a user is built.
     */
    public AuthorizerState permissionsState;

    static {
        ZERO_USER = new User("0", false, false, false, false, null, 0);
        EMPTY_USER = new User("", false, false, false, false, null, 0);
    }

    public Authorizer(HttpProvider httpProvider, AuthTokenHolder authTokenHolder) {
        this.httpProvider = httpProvider;
        this.environment = authTokenHolder;
        this.stateLock = new ReentrantLock();
        this.permissionsState = AuthorizerState.DEFAULT;
        this.listeners = new ListenerList<>();
    }

    /**
     * The uid and region come from the account, the subscription flag and expiry date from the
     * subscriptions, and the three flags from permissionsState; for example, a state holding only
     * HIGH_QUALITY yields the flags true, false, false.
     */
    public static final User buildUser(Authorizer authorizer, Account2 account2, Subscriptions2 subscriptions2) {
        return new User(account2.uid, subscriptions2.hasSubscription, authorizer.permissionsState.hasPermission(Permission.HIGH_QUALITY), authorizer.permissionsState.hasPermission(Permission.PREMIUM_TRACKS), authorizer.permissionsState.hasPermission(Permission.FULL_TRACKS), subscriptions2.expireDate, account2.region);
    }

    /**
     * Bit 1 of i drops the event listener and bit 2 drops the callback; for example, i = 3 drops
     * both. Returns false with no side effects when api or httpClient is null, otherwise starts
     * a new load and returns true.
     */
    public static boolean loadUser$default(Authorizer authorizer, AuthorizerEventListener authorizerEventListener, AuthCallback authCallback, int i) {
        if ((i & 1) != 0) {
            authorizerEventListener = null;
        }
        if ((i & 2) != 0) {
            authCallback = null;
        }
        // api is checked before httpClient, and if either is null the method returns before the
        // previous controller is touched, so that controller's requests keep running.
        AuthorizerApi cfg = authorizer.api;
        if (cfg != null) {
            HttpClient.Authorization curHttpClient = authorizer.httpClient;
            if (curHttpClient != null) {
                // The old controller is emptied rather than reused: both call lists are cancelled
                // and cleared, and its four cached results are set to null.
                AuthorizerRequestsController localController = authorizer.requestsController;
                if (localController != null) {
                    // Cancel everything the previous controller still has in flight
                    Iterator requestIterator = localController.requests.iterator();
                    while (requestIterator.hasNext()) {
                        ((Call) requestIterator.next()).cancel();
                    }
                    localController.requests.clear();

                    // Calls waiting in pendingRequests are cancelled the same way as those in
                    // requests.
                    Iterator pendingIterator = localController.pendingRequests.iterator();
                    while (pendingIterator.hasNext()) {
                        ((Call) pendingIterator.next()).cancel();
                    }
                    localController.pendingRequests.clear();
                    localController.account = null;
                    localController.permissions = null;
                    localController.subscriptions = null;
                    localController.userData = null;
                }

                // The new controller is stored before its request is enqueued, so the next load
                // will find it and cancel this one.
                AuthorizerRequestsController controller = new AuthorizerRequestsController(cfg);
                authorizer.requestsController = controller;
                // Both handlers carry the same listener and callback, and either of these may be
                // null depending on the mask.
                AuthorizerLoadSuccess onComplete = new AuthorizerLoadSuccess(authorizer, curHttpClient, authorizerEventListener, authCallback);

                AuthorizerLoadError onError = new AuthorizerLoadError(authorizer, authorizerEventListener, authCallback);

                // The response handler gets both the error and success paths, while the failure
                // handler gets only the error path.
                AuthorizerRequestsController.AccountStatusHandler onResponse = new AuthorizerRequestsController.AccountStatusHandler(controller, onError, onComplete);
                AuthorizerRequestsController.AccountStatusErrorHandler onFailure = new AuthorizerRequestsController.AccountStatusErrorHandler(controller, onError);
                // Only the account request is enqueued here.
                Call call = cfg.account();
                CallExtensionsKt.enqueue(call, onResponse, onFailure);
                // Tracked so that the next load can cancel it
                controller.requests.add(call);
                return true;
            }
        }

        return false;
    }

    /**
     * Duplicates are skipped by a contains check, so adding the same listener twice keeps a single
     * entry.
     */
    public final void addListener(AuthorizerListener authorizerListener) {
        Intrinsics.checkNotNullParameter(authorizerListener, "listener");
        ListenerList<AuthorizerListener> listenerList = this.listeners;
        if (!listenerList.items.contains(authorizerListener)) {
            listenerList.items.add(authorizerListener);
        }
    }

    public final User getCurrentUser() {
        ReentrantLock reentrantLock = this.stateLock;
        reentrantLock.lock();
        try {
            return this.currentUser;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Mask 2 sets only bit 2, so the event listener is kept and the callback is dropped; the
     * boolean telling whether a load started is discarded.
     */
    public final void requestUser(AuthorizerEventListener authorizerEventListener) {
        loadUser$default(this, authorizerEventListener, null, 2);
    }

    public final void notifyUserChanging() {
        this.listeners.notify(AuthorizerNotifyUserChanging.INSTANCE);
    }

    public final void notifyUserChanged() {
        // The user is read once before notifying, so every listener receives the same value even
        // if the field changes meanwhile.
        User user = this.currentUser;
        this.listeners.notify(listener -> {
            listener.onUserChanged(user);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Removes from the same items collection that addListener fills.
     */
    public final void removeListener(AuthorizerListener authorizerListener) {
        Intrinsics.checkNotNullParameter(authorizerListener, "listener");
        this.listeners.items.remove(authorizerListener);
    }
}

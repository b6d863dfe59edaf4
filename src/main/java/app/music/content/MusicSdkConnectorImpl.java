/*
 * Connects the app to the music SDK. configure wires the SDK config, its foreground controller,
 * its UI and the auth token tracker into process-wide singletons, while connect and authenticate
 * fetch an account token and register a playback listener. Error and connectivity outcomes live in
 * two LiveData sources that StateMediator folds into the single state returned by getState.
 * setToken hands tokens to AuthTokenTracker.sessionManager, which configure creates.
 */
package app.music.content;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.error.ConnectionChecker2;
import app.passport.AccountRepository;
import app.state.PlaybackState2;
import app.state.PlaybackStateListener;

import app.scenario.state.AuthTokenTracker;
import app.scenario.state.ForegroundState;

import auth.config.AuthCallback;
import auth.config.RetryPolicy;
import auth.retry.AuthSessionManager;

import com.yandex.music.sdk.MusicSdkImpl;
import com.yandex.music.sdk.helper.MusicScenarioInformerImpl;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.SetRetryPolicyMessage;
import com.yandex.music.sdk.helper.SetTokenMessage;
import com.yandex.music.sdk.helper.foreground.core.ForegroundServiceController;
import com.yandex.music.sdk.helper.images.ImageProvider;
import com.yandex.passport.api.PassportUid;

import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

import registry.ListenerRegistry;
import uistate.UiVisibilityListener;

public final class MusicSdkConnectorImpl implements MusicSdkConnector {
    /**
     * Last token passed to setToken, used to skip repeats; it is null until first set, so a first
     * setToken(null) does nothing.
     */
    public String token;

    /**
     * Error source for state: written by the auth callbacks in configure and cleared to null on
     * authorization.
     */
    public final MutableLiveData<ConnectState.ConnectError> errorState;
    public final javax.inject.Provider<AccountRepository> passportProvider;
    public final IntentProvider intentProvider;
    public final PlaybackState2 configProvider;
    public final ConnectionChecker2 connectionChecker;
    /**
     * Connectivity source for state: set by connect to the shared NoInternetConnection instance,
     * or to null when connected.
     */
    public final MutableLiveData<ConnectState.NoInternetConnection> noInternetState;
    public final MediatorLiveData<ConnectState> state;
    public final ImageListener imageListener;
    public final UiListener uiListener;

    public MusicSdkConnectorImpl(
            PlaybackState2 provider,
            ConnectionChecker2 connector,
            javax.inject.Provider<AccountRepository> passport,
            IntentProvider intentProvider
    ) {
        this.configProvider = provider;
        this.connectionChecker = connector;
        this.passportProvider = passport;
        this.intentProvider = intentProvider;

        this.errorState = new MutableLiveData<>();
        this.noInternetState = new MutableLiveData<>();
        // Must come after errorState and noInternetState, because StateMediator subscribes to both
        // in its constructor and would otherwise read them before they are assigned.
        this.state = new StateMediator(this);
        this.imageListener = new ImageListener();
        this.uiListener = new UiListener();
    }

    @Override
    public MutableLiveData getState() {
        return state;
    }

    @Override
    public boolean authenticate() {
        // The repository is taken from the provider on every call rather than kept in a field.
        final AccountRepository accountRepository = passportProvider.get();
        final PassportUid id = accountRepository.getUid();
        if (id == null) {
            xz.a_2.a.d("no passport id for auth");
            return false;
        }
        // The fetched token goes through setToken, which ignores it when it equals the current
        // token.
        final String token = accountRepository.fetchAuthToken(id);
        setToken(token);

        return true;
    }

    @Override
    public void connect(final Context context, final PlaybackStateListener player) {
        final boolean connected = connectionChecker.isConnected();
        // Posted before authentication, so the connectivity state updates even when connect
        // returns early because there is no account uid.
        noInternetState.setValue(!connected ? ConnectState.NoInternetConnection.instance : null);

        if (!authenticate()) {
            return;
        }

        // The listener is registered only after authentication succeeded; disconnect undoes this
        // with unregister.
        ListenerRegistry.instance.register(context, player);
    }

    @Override
    public void disconnect(final PlaybackStateListener player) {
        ListenerRegistry.instance.unregister(player);
    }

    @Override
    public void configure(Context context) {
        ListenerRegistry registry = ListenerRegistry.instance;
        // When the SDK is unavailable, nothing below runs, including the token tracker setup.
        if (!MusicSdkImpl.isSdkAvailable.getValue()) {
            return;
        }

        // Register the config provider with the SDK
        PlaybackState2 provider = configProvider;
        // The SDK, foreground and UI singletons are each changed under their own lock, and each of
        // those blocks throws IllegalStateException if its singleton was already configured.
        ReentrantLock sdkLock = MusicSdkImpl.INSTANCE.getLock();
        sdkLock.lock();
        try {
            if (MusicSdkImpl.INSTANCE.isConfigured()) {
                throw new IllegalStateException("MusicSdkConfigProvider already exist");
            }
            MusicSdkImpl.INSTANCE.setConfigProvider(provider);
        } finally {
            sdkLock.unlock();
        }

        // Set up the foreground helper
        final ConnectIntents intents = new ConnectIntents(this);
        ReentrantLock foregroundLock = ForegroundState.lock;
        foregroundLock.lock();
        // Declared outside the try because the UI block below also uses the informer.
        MusicScenarioInformerImpl informer;
        try {
            // ForegroundState.controller is set at the end of this block, so a second configure throws here at the
            // latest.
            if (ForegroundState.controller != null) {
                throw new IllegalStateException("MusicSdkForeground has already been configured");
            }
            informer = MusicScenarioInformerImpl.INSTANCE;
            String packageName = context.getPackageName();
            informer.initialize(context, packageName);
            ImageProvider imageProvider = ImageProvider.Companion.getInstance();
            // The image loader is set only if an ImageProvider instance already exists.
            if (imageProvider != null) {
                imageProvider.setImageLoader(imageListener);
            }
            Context applicationContext = context.getApplicationContext();
            ForegroundState.controller = new ForegroundServiceController(applicationContext, intents, true);
        } finally {
            foregroundLock.unlock();
        }

        // Set up the SDK UI
        final MusicUiContext uiContext = new MusicUiContext(context, this);
        ReentrantLock uiLock = MusicSdkUiImpl.INSTANCE.getLock();
        uiLock.lock();
        try {
            MusicSdkUiImpl ui = MusicSdkUiImpl.INSTANCE;
            if (ui.isConfigured()) {
                throw new IllegalStateException("MusicSdkUiConfigProvider already exist");
            }
            ui.setConfigProvider(uiContext);
            informer.addListener(ui.getSessionListener());
            UiVisibilityListener visibilityListener = ui.getUiVisibilityListener();
            // The contains check keeps the visibility listener from being added twice to the
            // shared list.
            if (!MusicScenarioInformerImpl.sdkListeners.items.contains(visibilityListener)) {
                MusicScenarioInformerImpl.sdkListeners.items.add(visibilityListener);
            }
            if (informer.getScenarioActive()) {
                registry.register(ui.getAppContext(), ui.getApiListener());
            }
            // Replays the visible event when the UI is already active, so the newly added listener
            // starts from the current state.
            if (ui.getUiActive()) {
                visibilityListener.onVisible();
            }
        } finally {
            uiLock.unlock();
        }

        // Start the auth token tracker and set its retry policy
        final AuthCallback callback = new AuthCallback() {
            @Override
            public void onAuthorized(String token) {
                errorState.setValue(null);
                xz.a_2.a.a("token success");
            }

            @Override
            public boolean shouldRetry(@NotNull String error) {
                errorState.setValue(new ConnectState.ConnectError.OtherError(error));
                xz.a_2.a.a("token onOtherError");
                // Always answers true after recording the error as OtherError.
                return true;
            }

            @Override
            public void onFatalError(@NotNull String error) {
                errorState.setValue(new ConnectState.ConnectError.FatalError(error));
                xz.a_2.a.a("token onFatalError");
            }

            @Override
            public void onTokenError(@NotNull String token) {
                errorState.setValue(new ConnectState.ConnectError.BadTokenError(token));
                xz.a_2.a.a("token onBadTokenError");
            }
        };
        ReentrantLock trackerLock = AuthTokenTracker.lock;
        trackerLock.lock();
        try {
            // enabled stops a second session manager from being created on repeated calls; unlike
            // the blocks above, this block does not throw.
            if (!AuthTokenTracker.enabled) {
                AuthTokenTracker.enabled = true;
                Context applicationContext = context.getApplicationContext();
                (AuthTokenTracker.sessionManager = new AuthSessionManager(applicationContext)).attach(callback);
            }
        } finally {
            trackerLock.unlock();
        }

        final RetryPolicy retry = new RetryPolicy(3, 3L);
        // The lock is taken again to set the policy; the early return inside try still releases it
        // through finally.
        trackerLock.lock();
        try {
            if (AuthTokenTracker.INSTANCE.reportIfDisabled(SetRetryPolicyMessage.INSTANCE)) {
                return;
            }
            AuthSessionManager tracker = AuthTokenTracker.sessionManager;
            if (tracker != null) {
                tracker.setRetryPolicy(retry);
            }
        } finally {
            trackerLock.unlock();
        }
    }

    @Override
    public void setToken(String token) {
        // Equal tokens, including null against null, return before the lock is taken, so repeating
        // a token does not touch the tracker.
        if (kotlin.jvm.internal.Intrinsics.areEqual(token, this.token)) {
            return;
        }

        final ReentrantLock trackerLock = AuthTokenTracker.lock;
        trackerLock.lock();
        try {
            if (!AuthTokenTracker.INSTANCE.reportIfDisabled(SetTokenMessage.INSTANCE)) {
                AuthSessionManager tracker = AuthTokenTracker.sessionManager;
                if (tracker != null) {
                    tracker.tokenReady = true;
                    tracker.tokenDelegate.setValue(tracker, AuthSessionManager.delegatedProperties[0], token);
                }
            }
        } finally {
            trackerLock.unlock();
        }
        // Updated even when the tracker reported itself disabled or had no session manager, so a
        // later call with the same token is skipped as well.
        this.token = token;
    }
}

package app.music.content;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.error.ConnectionChecker2;
import app.passport.AccountRepository;
import app.state.PlaybackState2;
import app.state.PlaybackStateListener;

import com.yandex.music.sdk.MusicSdkImpl;
import com.yandex.music.sdk.helper.MusicScenarioInformerImpl;
import com.yandex.music.sdk.helper.MusicSdkAuthTokenTrackerImpl$setRetryPolicy$1$1;
import com.yandex.music.sdk.helper.MusicSdkAuthTokenTrackerImpl$setToken$1$1;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.MusicSdkUiImpl$c;
import com.yandex.music.sdk.helper.images.ImageProvider;
import com.yandex.passport.api.PassportUid;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.SynchronizedLazyImpl;

import org.jetbrains.annotations.NotNull;

/**
 * Bridges the music SDK to the app. configure registers process-wide SDK objects, connect and
 * disconnect attach a player, and token errors plus connectivity feed getState.
 */
public final class MusicSdkConnectorImpl implements MusicSdkConnector {
    public String token;

    public final MutableLiveData<ConnectState.ConnectError> errorState;
    public final zk.a_2<AccountRepository> passportProvider;
    public final IntentProvider intentProvider;
    public final PlaybackState2 configProvider;
    public final ConnectionChecker2 connectionChecker;
    public final MutableLiveData<ConnectState.NoInternetConnection> noInternetState;
    public final MediatorLiveData<ConnectState> state;
    public final ImageListener imageListener;
    public final UiListener uiListener;

    public MusicSdkConnectorImpl(
            PlaybackState2 provider,
            ConnectionChecker2 connector,
            zk.a_2<AccountRepository> passport,
            IntentProvider intentProvider
    ) {
        this.configProvider = provider;
        this.connectionChecker = connector;
        this.passportProvider = passport;
        this.intentProvider = intentProvider;

        this.errorState = new MutableLiveData<>();
        this.noInternetState = new MutableLiveData<>();
        // Created after errorState and noInternetState because StateMediator subscribes to both in
        // its constructor.
        this.state = new StateMediator(this);
        // These listeners must exist before configure, which hands them to the SDK through
        // MusicUiContext and ImageProvider.
        this.imageListener = new ImageListener();
        this.uiListener = new UiListener();
    }

    @Override
    public MutableLiveData getState() {
        return state;
    }

    @Override
    public boolean authenticate() {
        final AccountRepository accountRepository = passportProvider.get();
        final PassportUid id = accountRepository.getUid2();
        // Without a uid no token is fetched and the current token is left unchanged.
        if (id == null) {
            xz.a_2.a.d("no passport id for auth");
            return false;
        }
        final String token = accountRepository.fetchAuthToken(id);
        setToken(token);

        return true;
    }

    @Override
    public void connect(final Context context, final PlaybackStateListener player) {
        final boolean connected = connectionChecker.isConnected();
        // Connectivity is published before authenticating, so the no-internet state shows even
        // when auth fails. null clears it once connected.
        noInternetState.setValue(!connected ? ConnectState.NoInternetConnection.instance : null);

        if (!authenticate()) {
            return;
        }

        ea.a_2.b.a(context, player);
    }

    @Override
    public void disconnect(final PlaybackStateListener player) {
        ea.a_2.b.b(player);
    }

    @Override
    public void configure(Context context) {
        ea.a_2 registry = ea.a_2.b;
        // When this lazy flag is false, configure returns before any SDK registration.
        if (!(Boolean) ((SynchronizedLazyImpl) MusicSdkImpl.i).getValue()) {
            return;
        }

        // Register the config provider with the SDK
        PlaybackState2 provider = configProvider;
        // Each registration below takes its own lock and releases it in finally; the locks are
        // never held at the same time.
        ReentrantLock sdkLock = MusicSdkImpl.d;
        sdkLock.lock();
        try {
            if (MusicSdkImpl.a.k()) {
                throw new IllegalStateException("MusicSdkConfigProvider already exist");
            }
            MusicSdkImpl.e = provider;
        } finally {
            sdkLock.unlock();
        }

        // Set up the foreground helper
        final ConnectIntents intents = new ConnectIntents(this);
        ReentrantLock foregroundLock = pc.f_2.b;
        foregroundLock.lock();
        MusicScenarioInformerImpl informer;
        try {
            // pc.f_2.c is set at the end of this block, so a second configure throws here at the
            // latest.
            if (pc.f_2.c != null) {
                throw new IllegalStateException("MusicSdkForeground has already been configured");
            }
            // informer is assigned here; if this block throws, the UI step that uses it is never
            // reached.
            informer = MusicScenarioInformerImpl.a;
            String packageName = context.getPackageName();
            informer.c(context, packageName);
            ImageProvider imageProvider = ImageProvider.e;
            imageProvider.d = imageListener;
            Context applicationContext = context.getApplicationContext();
            pc.f_2.c = new com.yandex.music.sdk.helper.foreground.core.a_2(applicationContext, intents, true);
        } finally {
            foregroundLock.unlock();
        }

        // Set up the SDK UI
        final MusicUiContext uiContext = new MusicUiContext(context, this);
        ReentrantLock uiLock = MusicSdkUiImpl.o;
        uiLock.lock();
        try {
            MusicSdkUiImpl ui = MusicSdkUiImpl.a;
            if (ui.f()) {
                throw new IllegalStateException("MusicSdkUiConfigProvider already exist");
            }
            MusicSdkUiImpl.q = uiContext;
            informer.a(MusicSdkUiImpl.v);
            vc.b_2 visibilityListener = MusicSdkUiImpl.x;
            wh.b_2 informerListeners = MusicScenarioInformerImpl.j;
            // The check stops the visibility listener from being added twice.
            if (!informerListeners.a.contains(visibilityListener)) {
                informerListeners.a.add(visibilityListener);
            }
            if (MusicScenarioInformerImpl.d) {
                registry.a(ui.b(), MusicSdkUiImpl.w);
            }
            if (MusicSdkUiImpl.t) {
                ((MusicSdkUiImpl$c) visibilityListener).a();
            }
        } finally {
            uiLock.unlock();
        }

        // Start the auth token tracker and set its retry policy
        final rc.a_2 callback = new rc.a_2() {
            @Override
            public void a(String token) {
                errorState.setValue(null);
                xz.a_2.a.a("token success");
            }

            @Override
            public boolean b(@NotNull String error) {
                errorState.setValue(new ConnectState.ConnectError.OtherError(error));
                xz.a_2.a.a("token onOtherError");
                return true;
            }

            @Override
            public void c(@NotNull String error) {
                errorState.setValue(new ConnectState.ConnectError.FatalError(error));
                xz.a_2.a.a("token onFatalError");
            }

            @Override
            public void d(@NotNull String token) {
                errorState.setValue(new ConnectState.ConnectError.BadTokenError(token));
                xz.a_2.a.a("token onBadTokenError");
            }
        };
        ReentrantLock trackerLock = pc.d_2.b;
        trackerLock.lock();
        try {
            // The flag makes tracker creation one-time; later calls keep the first tracker and its
            // callback.
            if (!pc.d_2.c) {
                pc.d_2.c = true;
                Context applicationContext = context.getApplicationContext();
                (pc.d_2.d = new yc.b_2(applicationContext)).e(callback);
            }
        } finally {
            trackerLock.unlock();
        }

        final rc.b_2 retry = new rc.b_2(3, 3L);
        trackerLock.lock();
        try {
            // When this check returns true the retry policy is not applied. The return still
            // passes through finally, which unlocks.
            if (pc.d_2.a.a(MusicSdkAuthTokenTrackerImpl$setRetryPolicy$1$1.b)) {
                return;
            }
            yc.b_2 tracker = pc.d_2.d;
            if (tracker != null) {
                tracker.d(retry);
            }
        } finally {
            trackerLock.unlock();
        }
    }

    @Override
    public void setToken(String token) {
        // An unchanged token is ignored, so repeated authenticate calls do not reach the tracker.
        if (nl.g_2.b(token, this.token)) {
            return;
        }

        final ReentrantLock trackerLock = pc.d_2.b;
        trackerLock.lock();
        try {
            if (!pc.d_2.a.a(MusicSdkAuthTokenTrackerImpl$setToken$1$1.b)) {
                yc.b_2 tracker = pc.d_2.d;
                // Without a tracker the token is only remembered in this.token.
                if (tracker != null) {
                    tracker.e = true;
                    tracker.f.setValue(tracker, yc.b_2.m[0], token);
                }
            }
        } finally {
            trackerLock.unlock();
        }
        this.token = token;
    }
}

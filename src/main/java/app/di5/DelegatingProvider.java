/*
 * Packs thirty Dagger factories into one class. Each constructor stores a module object and one
 * dependency provider and fixes providerId, and get() switches on that id to build or pass through
 * a single value. Ids 0 to 7 create small objects such as a store check, debug interceptors, a
 * preference wrapper, activity callbacks or an account predicate, while ids 8 to 29 yield a
 * SystemStateHandler through provideSystemStateHandler. Overloads that share a module type are
 * told apart by extra marker parameters, which only select the constructor and therefore the id.
 */
package app.di5;

import android.content.SharedPreferences;

import com.bumptech.glide.load.engine.n_2;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import app.utils.SecurityUtilsKt;

import app.music.content.MusicConnectActivityCallbacks;
import app.music.content.MusicSdkConnector;
import app.music.sdk.MusicSdkClient;
import app.di3.EmptyModuleHolder;
import app.di4.ActivateGiftPresenterFactory;
import appmodule.AppModule;
import app.di4.AuthPresenterFactory;
import app.di4.FilmPaymentModule;
import app.di4.HdChildContentModule;
import appmodule.SettingsModule;
import app.di4.StreamingModule;
import app.di.factories.SubscriptionModule;
import app.android.res.DistributionProvider;
import app.content4.ScreenHelper;
import app.state2.StateLiveDataHelper;
import app.passport.AccountRepository;
import app.passport.HasAccountPredicate;
import app.preferences.PassportUidPreference;
import app.playback3.PlayerListener;
import app.presenter.PresenterModule;
import storecheck.DisabledStoreCheck;
import util.SystemStateHandlerSelector;
import app.tags.ProviderArgument;
import app.tags.ProviderHolder;
import app.tags.ProviderTag;
import ru.syreno.data.utils.FirebaseInstallationIdProvider;
import ru.syreno.domain.music.MusicConnectNavigatorHelper;
import ru.syreno.domain.systemstate.SystemStateHandler;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.List;
import java.util.Objects;

public final class DelegatingProvider implements dagger.internal.Factory {
    /**
     * Fixed by the chosen constructor. Ids do not follow declaration order (the ScreenHelper
     * overloads, for example, get 2, 7, 15, 22 and 29), so find a branch by its number rather than
     * by the constructor's position.
     */
    public final int providerId;
    /**
     * Raw, so its get() result is cast per id: a DistributionProvider, Boolean, MusicSdkConnector,
     * SharedPreferences, MusicConnectNavigatorHelper, PlayerListener, AccountRepository or
     * SystemStateHandler, depending on the branch.
     */
    public final javax.inject.Provider dependencyProvider;
    /**
     * Object-typed. Each branch casts it to the module type its constructor took, and a mismatch
     * throws ClassCastException.
     */
    public final Object module;

    // ----------- all modules encapsulated in this facade ------

    public DelegatingProvider(SystemStateHandlerSelector aModule, javax.inject.Provider aDepProvider) {
        // Id 21: the handler is routed through SystemStateHandlerSelector.requireHandler; id 28
        // does the same through the ProviderHolder overload.
        providerId = 21;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(ScreenHelper aModule, javax.inject.Provider aDepProvider) {
        // Id 2: wraps the connector from the provider in a new MusicSdkClient.
        providerId = 2;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(PlaceholderHolder aModule, javax.inject.Provider aDepProvider) {
        // Id 3: builds a PassportUidPreference over the SharedPreferences from the provider.
        providerId = 3;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(PlayerAnalyticsTracker aModule, javax.inject.Provider aDepProvider) {
        // Id 0: returns a new DisabledStoreCheck after null-checking the module and the
        // distribution provider value.
        providerId = 0;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(DebugModule aModule, javax.inject.Provider aDepProvider) {
        // Id 1: the provider must yield a Boolean debug flag, which selects either the debug
        // interceptor list or null.
        providerId = 1;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    /**
     * Maps ids 8 to 29 to a SystemStateHandler taken from dependencyProvider. Ids 8, 10, 13, 14,
     * 17, 18, 23 and 27 null-check the module and the handler and return the handler itself. The
     * others pass the handler to a module method and return that method's result. Only get() calls
     * this, and only for ids 8 and up, because the default branch casts module to ScreenHelper.
     */
    public SystemStateHandler provideSystemStateHandler() {
        switch(providerId) {
            case 8: {
                ActivateGiftPresenterFactory factory = (ActivateGiftPresenterFactory)module;
                SystemStateHandler handler = (SystemStateHandler)dependencyProvider.get();
                Objects.requireNonNull(factory);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "systemStateHandler");
                return handler;
            }
            case 9:
                // Ids 9, 16 and 24 share this call on the module and differ only in which
                // constructor marker selected them.
                return ((n_2)module).a((SystemStateHandler)dependencyProvider.get());
            case 10: {
                AuthPresenterFactory factory = (AuthPresenterFactory)module;
                SystemStateHandler handler = (SystemStateHandler)dependencyProvider.get();
                Objects.requireNonNull(factory);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "systemStateHandler");
                return handler;
            }
            case 11:
                // Ids 11, 19 and 25 use requireSystemStateHandler, 12, 20 and 26 use
                // createSystemStateHandler, and 15, 22 and 29 use selectSystemStateHandler.
                return ((StateLiveDataHelper)module).requireSystemStateHandler((SystemStateHandler)dependencyProvider.get());
            case 12:
                return ((PresenterModule)module).createSystemStateHandler((SystemStateHandler)dependencyProvider.get());
            case 13: {
                StreamingModule streamingModule = (StreamingModule)module;
                SystemStateHandler handler = (SystemStateHandler)dependencyProvider.get();
                Objects.requireNonNull(streamingModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "systemStateHandler");
                return handler;
            }
            case 14: {
                AppModule appModule = (AppModule)module;
                SystemStateHandler handler = (SystemStateHandler)dependencyProvider.get();
                Objects.requireNonNull(appModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "systemStateHandler");
                return handler;
            }
            case 15:
                return ((ScreenHelper)module).selectSystemStateHandler((SystemStateHandler)dependencyProvider.get());
            case 16:
                return ((n_2)module).a((SystemStateHandler)dependencyProvider.get());
            case 17: {
                FilmPaymentModule filmPaymentModule = (FilmPaymentModule)module;
                SystemStateHandler handler = (SystemStateHandler)dependencyProvider.get();
                Objects.requireNonNull(filmPaymentModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "systemStateHandler");
                return handler;
            }
            case 18: {
                SubscriptionModule subscriptionModule = (SubscriptionModule)module;
                SystemStateHandler handler = (SystemStateHandler)dependencyProvider.get();
                Objects.requireNonNull(subscriptionModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "systemStateHandler");
                return handler;
            }
            case 19:
                return ((StateLiveDataHelper)module).requireSystemStateHandler((SystemStateHandler)dependencyProvider.get());
            case 20:
                return ((PresenterModule)module).createSystemStateHandler((SystemStateHandler)dependencyProvider.get());
            case 21:
                return ((SystemStateHandlerSelector)module).requireHandler((SystemStateHandler)dependencyProvider.get());
            case 22:
                return ((ScreenHelper)module).selectSystemStateHandler((SystemStateHandler)dependencyProvider.get());
            case 23: {
                HdChildContentModule hdChildContentModule = (HdChildContentModule)module;
                SystemStateHandler handler = (SystemStateHandler)dependencyProvider.get();
                Objects.requireNonNull(hdChildContentModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "systemStateHandler");
                return handler;
            }
            case 24:
                return ((n_2)module).a((SystemStateHandler)dependencyProvider.get());
            case 25:
                return ((StateLiveDataHelper)module).requireSystemStateHandler((SystemStateHandler)dependencyProvider.get());
            case 26:
                return ((PresenterModule)module).createSystemStateHandler((SystemStateHandler)dependencyProvider.get());
            case 27: {
                SettingsModule settingsModule = (SettingsModule)module;
                SystemStateHandler handler = (SystemStateHandler)dependencyProvider.get();
                Objects.requireNonNull(settingsModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "systemStateHandler");
                return handler;
            }
            case 28:
                return ((SystemStateHandlerSelector)module).requireHandler((SystemStateHandler)dependencyProvider.get());
            // Reached by id 29, the ScreenHelper overload with two ProviderHolder markers.
            default:
                return ((ScreenHelper)module).selectSystemStateHandler((SystemStateHandler)dependencyProvider.get());
        }
    }

    // ----------- dependency providers -----------------------------------
    @Override
    public Object get() {
        // Ids 0 to 7 are built inline. Every id from 8 on, including any reaching the default,
        // goes to provideSystemStateHandler.
        switch(providerId) {
            case 0: {
                PlayerAnalyticsTracker tracker = (PlayerAnalyticsTracker)module;
                DistributionProvider distributionProvider = (DistributionProvider) dependencyProvider.get();
                Objects.requireNonNull(tracker);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distributionProvider, "distributionProvider");
                return new DisabledStoreCheck();
            }
            case 1: {
                DebugModule debugModule = (DebugModule)module;
                // Unboxing the provider's result throws NullPointerException if it yields null,
                // and this happens before the module check runs.
                boolean debugEnabled = (Boolean)(Object)dependencyProvider.get();
                Objects.requireNonNull(debugModule);
                List interceptorList = null;
                // Network logging and Stetho are only added when the flag is set
                if (debugEnabled) {
                    // The array is filled with the HTTP logger first and Stetho second, and is
                    // handed to listOf in that order.
                    Interceptor[] interceptors = new Interceptor[2];
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(DebugHttpLogger.INSTANCE);
                    // BODY level logs request and response lines, headers and bodies through
                    // DebugHttpLogger.
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    interceptors[0] = loggingInterceptor;
                    interceptors[1] = new StethoInterceptor();
                    interceptorList = SecurityUtilsKt.listOf(interceptors);
                }
                // With the flag off the result is null rather than an empty list, so whatever
                // receives this value must accept null.
                return interceptorList;
            }
            case 2: {
                ScreenHelper screenHelper = (ScreenHelper)module;
                MusicSdkConnector configurator = (MusicSdkConnector)dependencyProvider.get();
                Objects.requireNonNull(screenHelper);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurator, "configurator");
                return new MusicSdkClient(configurator);
            }
            case 3: {
                PlaceholderHolder holder = (PlaceholderHolder)module;
                SharedPreferences sharedPreferences = (SharedPreferences)dependencyProvider.get();
                Objects.requireNonNull(holder);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                return new PassportUidPreference(sharedPreferences);
            }
            case 4: {
                n_2 providerModule = (n_2)module;
                MusicConnectNavigatorHelper helper = (MusicConnectNavigatorHelper)dependencyProvider.get();
                Objects.requireNonNull(providerModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helper, "musicConnectNavigatorHelper");
                // Id 4: wraps the navigator helper in new MusicConnectActivityCallbacks.
                return new MusicConnectActivityCallbacks(helper);
            }
            case 5: {
                n_2 providerModule = (n_2)module;
                // DoubleCheck.lazy wraps the provider without calling it; the provider's get()
                // runs only when the Lazy is first read.
                dagger.Lazy partnerBindingStatusProvider = dagger.internal.DoubleCheck.lazy(dependencyProvider);
                Objects.requireNonNull(providerModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(partnerBindingStatusProvider, "partnerBindingStatusPreferenceProvider");
                // Nothing is bound here; only the lazy provider is checked
                return null;
            }
            case 6: {
                EmptyModuleHolder holder = (EmptyModuleHolder)module;
                PlayerListener firebaseDelegate = (PlayerListener)dependencyProvider.get();
                Objects.requireNonNull(holder);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseDelegate, "firebaseDelegate");
                // Id 6: builds a FirebaseInstallationIdProvider around the PlayerListener from the
                // provider.
                return new FirebaseInstallationIdProvider(firebaseDelegate);
            }
            case 7: {
                ScreenHelper screenHelper = (ScreenHelper)module;
                AccountRepository passportHelper = (AccountRepository)dependencyProvider.get();
                Objects.requireNonNull(screenHelper);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passportHelper, "passportHelper");
                // Id 7: builds a HasAccountPredicate over the AccountRepository from the provider.
                return new HasAccountPredicate(passportHelper);
            }
            // All handler ids delegate, and the default already forwards any id not listed. A new
            // handler id therefore needs its branch in provideSystemStateHandler, not here.
            case 8:
                return provideSystemStateHandler();
            case 9:
                return provideSystemStateHandler();
            case 10:
                return provideSystemStateHandler();
            case 11:
                return provideSystemStateHandler();
            case 12:
                return provideSystemStateHandler();
            case 13:
                return provideSystemStateHandler();
            case 14:
                return provideSystemStateHandler();
            case 15:
                return provideSystemStateHandler();
            case 16:
                return provideSystemStateHandler();
            case 17:
                return provideSystemStateHandler();
            case 18:
                return provideSystemStateHandler();
            case 19:
                return provideSystemStateHandler();
            case 20:
                return provideSystemStateHandler();
            case 21:
                return provideSystemStateHandler();
            case 22:
                return provideSystemStateHandler();
            case 23:
                return provideSystemStateHandler();
            case 24:
                return provideSystemStateHandler();
            case 25:
                return provideSystemStateHandler();
            case 26:
                return provideSystemStateHandler();
            case 27:
                return provideSystemStateHandler();
            case 28:
                return provideSystemStateHandler();
            default:
                return provideSystemStateHandler();
        }
    }

    /**
     * Id 4. The other n_2 overloads are told apart by marker parameters and get ids 5, 9, 16 and
     * 24.
     */
    public DelegatingProvider(n_2 aModule, javax.inject.Provider aDepProvider) {
        providerId = 4;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    /**
     * The ProviderHolder argument is not stored. It only gives this overload a distinct signature
     * from the two-argument n_2 constructor.
     */
    public DelegatingProvider(n_2 aModule, javax.inject.Provider aDepProvider, ProviderHolder unused) {
        providerId = 5;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(EmptyModuleHolder aModule, javax.inject.Provider aDepProvider) {
        providerId = 6;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(ScreenHelper aModule, javax.inject.Provider aDepProvider, ProviderHolder unused) {
        providerId = 7;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    /**
     * Ids 8 and 10 (this and the AuthPresenterFactory overload) both return the handler unchanged.
     */
    public DelegatingProvider(ActivateGiftPresenterFactory aModule, javax.inject.Provider aDepProvider) {
        providerId = 8;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(n_2 aModule, javax.inject.Provider aDepProvider, ProviderArgument unused) {
        providerId = 9;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(AuthPresenterFactory aModule, javax.inject.Provider aDepProvider) {
        providerId = 10;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    /**
     * StateLiveDataHelper overloads: no marker gives 11, ProviderHolder gives 19, ProviderArgument
     * gives 25.
     */
    public DelegatingProvider(StateLiveDataHelper aModule, javax.inject.Provider aDepProvider) {
        providerId = 11;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    /**
     * PresenterModule overloads: no marker gives 12, ProviderHolder gives 20, ProviderArgument
     * gives 26.
     */
    public DelegatingProvider(PresenterModule aModule, javax.inject.Provider aDepProvider) {
        providerId = 12;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(StreamingModule aModule, javax.inject.Provider aDepProvider) {
        providerId = 13;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(AppModule aModule, javax.inject.Provider aDepProvider) {
        providerId = 14;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(ScreenHelper aModule, javax.inject.Provider aDepProvider, ProviderArgument unused) {
        providerId = 15;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(n_2 aModule, javax.inject.Provider aDepProvider, ProviderTag unused) {
        providerId = 16;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(FilmPaymentModule aModule, javax.inject.Provider aDepProvider) {
        providerId = 17;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(SubscriptionModule aModule, javax.inject.Provider aDepProvider) {
        providerId = 18;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(StateLiveDataHelper aModule, javax.inject.Provider aDepProvider, ProviderHolder unused) {
        providerId = 19;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(PresenterModule aModule, javax.inject.Provider aDepProvider, ProviderHolder unused) {
        providerId = 20;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(StateLiveDataHelper aModule, javax.inject.Provider aDepProvider, ProviderArgument unused) {
        providerId = 25;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(PresenterModule aModule, javax.inject.Provider aDepProvider, ProviderArgument unused) {
        providerId = 26;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    /**
     * Id 28 behaves like id 21; the marker only separates the two SystemStateHandlerSelector
     * constructors.
     */
    public DelegatingProvider(SystemStateHandlerSelector aModule, javax.inject.Provider aDepProvider, ProviderHolder unused) {
        providerId = 28;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    /**
     * Two ProviderHolder markers make this signature distinct from the single-holder ScreenHelper
     * overload that sets id 7.
     */
    public DelegatingProvider(ScreenHelper aModule, javax.inject.Provider aDepProvider, ProviderHolder unused3, ProviderHolder unused1) {
        providerId = 29;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    /**
     * Id 24 behaves like ids 9 and 16.
     */
    public DelegatingProvider(n_2 aModule, javax.inject.Provider aDepProvider, ProviderHolder unused3, ProviderHolder unused1) {
        providerId = 24;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    /**
     * Id 22 behaves like ids 15 and 29.
     */
    public DelegatingProvider(ScreenHelper aModule, javax.inject.Provider aDepProvider, ProviderTag unused) {
        providerId = 22;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(HdChildContentModule aModule, javax.inject.Provider aDepProvider) {
        // Id 23 is a pass-through: the handler from the provider is returned unchanged.
        providerId = 23;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

    public DelegatingProvider(SettingsModule aModule, javax.inject.Provider aDepProvider) {
        // Id 27 is a pass-through like id 23.
        providerId = 27;
        module = aModule;
        dependencyProvider = aDepProvider;
    }

}

/*
 * Builds three logout-related objects for the injection graph from one set of six shared fields.
 * The SystemStateHandlerSelector constructor and create() give index 0 (DefaultLogoutHelper), the
 * all-Provider constructor gives 1 (TvChannelPlaybackInteractor), and the PresenterModule
 * constructor gives 2 (AccountRemovalTask). The fields keep the names and generic types of the
 * index-0 dependencies. For indices 1 and 2, get() reads them as raw providers and casts each
 * result to the type that branch needs, so every overload must receive providers in the order its
 * branch reads them.
 */
package app.di5;

import app.auth.AccountRemovalTask;
import kotlin.Unit;
import inject.Provider;
import app.preferences.PartnerBindingsPreference;
import util.SystemStateHandlerSelector;
import navigation.FeatureRouter;
import app.passport.AccountRepository;
import film.playback.ItemMapper;
import app.preferences.AuthTokensForLogoutPreference;
import app.preferences.DeviceTokenPreference;
import app.preferences.DeviceTokensForLogoutPreference;
import app.presenter.PresenterModule;
import purchase.ApiSessionInteractor;
import purchase.FallbackLoader;
import purchase.MetricaUuidDeviceIdSupplier;
import purchase.FilmTokenLoader;
import purchase.TokenSubscriptionLoader;
import app.android.res.ContextHolder;
import app.retry.SchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import time.Clock;
import time.ElapsedTimeProvider;
import tv.playback.TvChannelPlaybackInteractor;

import java.util.Objects;

import ru.syreno.domain.utils.DefaultLogoutHelper;

/**
 * Factory for DefaultLogoutHelper, TvChannelPlaybackInteractor and AccountRemovalTask;
 * the index chosen by the constructor decides which one get() builds.
 */
public final class LogoutHelperFactory implements dagger.internal.Factory {

    /**
     * Typed Object because it holds a SystemStateHandlerSelector for index 0, a PresenterModule
     * for index 2 and a Provider for index 1. get() casts it accordingly in each branch.
     */
    public final Object module;
    /**
     * For index 1 this supplies the ApiSessionInteractor, and for index 2 the
     * DeviceTokensForLogoutPreference, despite the declared type argument.
     */
    public final Provider<FeatureRouter> routerProvider;
    public final Provider<DeviceTokenPreference> tokenPreferenceProvider;
    /**
     * For index 1 this yields the Clock; for index 2 it is the provider handed to
     * DoubleCheck.lazy.
     */
    public final Provider<AccountRepository> passportHelperProvider;
    /**
     * For index 1 this yields the SchedulerProvider, and for index 2 the FilmTokenLoader.
     */
    public final Provider<FallbackLoader> logoutInteractorProvider;
    /**
     * For index 1 this supplies the MetricaUuidDeviceIdSupplier, and for index 2 the
     * TokenSubscriptionLoader.
     */
    public final Provider<ItemMapper<Unit>> reporterProvider;
    /**
     * Set by each constructor to 0, 1 or 2 and never changed afterwards.
     */
    public final int index;



    //Account Removal Task Instance
    public LogoutHelperFactory(
            PresenterModule module,
            Provider routerProvider,
            Provider tokenPreferenceProvider,
            Provider passportHelperProvider,
            Provider logoutInteractorProvider,
            Provider reporterProvider
    ) {
        // Index 2 reaches the default branch of get(), so an AccountRemovalTask is built.
        this.index = 2;
        this.module = module;
        this.routerProvider = routerProvider;
        this.tokenPreferenceProvider = tokenPreferenceProvider;
        this.passportHelperProvider = passportHelperProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
        this.reporterProvider = reporterProvider;
    }

    //TV Channel Playback Interactor Instance; the last provider supplies the ContextHolder
    public LogoutHelperFactory(
            Provider settingsProvider,
            Provider mappingProvider,
            Provider userDevicesProvider,
            Provider configurationProvider,
            Provider retryTokenIntervalHolderProvider,
            Provider logoutHelperProvider
    ) {
        // No module is passed to this overload, so the sixth provider fills the module field
        // instead.
        this.index = 1;
        this.routerProvider = settingsProvider;
        this.tokenPreferenceProvider = mappingProvider;
        this.passportHelperProvider = userDevicesProvider;
        this.logoutInteractorProvider = configurationProvider;
        this.reporterProvider = retryTokenIntervalHolderProvider;
        this.module = logoutHelperProvider;
    }

    @Override
    public Object get() {
        // Left unassigned because case 0 and the default return directly. Only case 1 reaches the
        // final return, which Java's definite-assignment rule accepts.
        TvChannelPlaybackInteractor tvChannelPlaybackInteractor;

        // Every branch calls its providers and constructs a new object each time get() runs;
        // nothing is stored in the factory.
        switch(index) {
            case 0:
                SystemStateHandlerSelector module = (SystemStateHandlerSelector) this.module;
                FeatureRouter router = this.routerProvider.get();
                DeviceTokenPreference deviceTokenPreference = this.tokenPreferenceProvider.get();
                AccountRepository passportHelper = this.passportHelperProvider.get();
                FallbackLoader fallbackLoader = this.logoutInteractorProvider.get();
                ItemMapper<Unit> itemMapper = this.reporterProvider.get();

                // The module is only null-checked and takes no part in building the helper. The
                // mapper from reporterProvider is passed to the constructor without a check.
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(router, "appRouter");
                Intrinsics.checkNotNullParameter(deviceTokenPreference, "deviceTokenPreference");
                Intrinsics.checkNotNullParameter(passportHelper, "passportHelper");
                Intrinsics.checkNotNullParameter(fallbackLoader, "logoutInteractor");
                // The helper receives RxJava's shared io() scheduler directly rather than one
                // supplied by the graph.
                DefaultLogoutHelper defaultLogoutHelper = new DefaultLogoutHelper(router, deviceTokenPreference, passportHelper, fallbackLoader, itemMapper, io.reactivex.schedulers.Schedulers.io());
                return defaultLogoutHelper;
            case 1:
                // This branch performs no null checks, so whatever the providers return goes
                // straight to TvChannelPlaybackInteractor.
                ApiSessionInteractor apiSessionInteractor = (ApiSessionInteractor) ((Provider<?>) this.routerProvider).get();
                ElapsedTimeProvider elapsedTimeProvider = (ElapsedTimeProvider) ((Provider<?>) this.tokenPreferenceProvider).get();
                Clock clock = (Clock) ((Provider<?>) this.passportHelperProvider).get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) ((Provider<?>) this.logoutInteractorProvider).get();
                MetricaUuidDeviceIdSupplier metricaUuidDeviceIdSupplier = (MetricaUuidDeviceIdSupplier) ((Provider<?>) this.reporterProvider).get();

                // For index 1 the module field holds a Provider, so it is called like the other
                // five.
                ContextHolder contextHolder = (ContextHolder) ((Provider) this.module).get();

                tvChannelPlaybackInteractor = new TvChannelPlaybackInteractor(
                        apiSessionInteractor,
                        elapsedTimeProvider,
                        clock,
                        schedulerProvider,
                        metricaUuidDeviceIdSupplier,
                        contextHolder
                );
                break;
            default:
                PresenterModule presenterModule = (PresenterModule) this.module;
                DeviceTokensForLogoutPreference deviceTokensForLogoutPreference = (DeviceTokensForLogoutPreference) ((Provider<?>) this.routerProvider).get();
                AuthTokensForLogoutPreference authTokensForLogoutPreference = (AuthTokensForLogoutPreference) ((Provider<?>) this.tokenPreferenceProvider).get();
                // This is the only dependency not taken by calling get() on its provider. The
                // provider itself goes to DoubleCheck.lazy, and the result is null-checked below like the
                // others.
                dagger.Lazy<PartnerBindingsPreference> partnerBindingStatusPreferenceProvider = dagger.internal.DoubleCheck.lazy((Provider) this.passportHelperProvider);
                FilmTokenLoader unbindThisDeviceWithDeviceTokenInteractor = (FilmTokenLoader) ((Provider<?>) this.logoutInteractorProvider).get();
                TokenSubscriptionLoader unbindThisDeviceWithAuthTokenInteractor = (TokenSubscriptionLoader) ((Provider<?>) this.reporterProvider).get();

                Objects.requireNonNull(presenterModule);
                Intrinsics.checkNotNullParameter(deviceTokensForLogoutPreference, "deviceTokensForLogoutPreference");
                Intrinsics.checkNotNullParameter(authTokensForLogoutPreference, "authTokensForLogoutPreference");
                // This checks the Lazy wrapper, not a PartnerBindingsPreference. That value is
                // created on the first Lazy.get(), and the same instance is returned on later
                // calls.
                Intrinsics.checkNotNullParameter(partnerBindingStatusPreferenceProvider, "partnerBindingStatusPreferenceProvider");
                Intrinsics.checkNotNullParameter(unbindThisDeviceWithDeviceTokenInteractor, "unbindThisDeviceWithDeviceTokenInteractor");
                Intrinsics.checkNotNullParameter(unbindThisDeviceWithAuthTokenInteractor, "unbindThisDeviceWithAuthTokenInteractor");

                return new AccountRemovalTask(
                        deviceTokensForLogoutPreference,
                        authTokensForLogoutPreference,
                        partnerBindingStatusPreferenceProvider,
                        unbindThisDeviceWithDeviceTokenInteractor,
                        unbindThisDeviceWithAuthTokenInteractor
                );
        }

        return tvChannelPlaybackInteractor;
    }

    //Logout Helper Instance
    public LogoutHelperFactory(
            SystemStateHandlerSelector module,
            Provider<FeatureRouter> settingsProvider,
            Provider<DeviceTokenPreference> mappingProvider,
            Provider<AccountRepository> userDevicesProvider,
            Provider<FallbackLoader> configurationProvider,
            Provider<ItemMapper<Unit>> retryTokenIntervalHolderProvider
    ) {
        // Index 0 selects the DefaultLogoutHelper branch. Only this overload takes providers whose
        // type arguments match the declared field types; the other two take raw providers.
        this.index = 0;
        this.module = module;
        this.routerProvider = settingsProvider;
        this.tokenPreferenceProvider = mappingProvider;
        this.passportHelperProvider = userDevicesProvider;
        this.logoutInteractorProvider = configurationProvider;
        this.reporterProvider = retryTokenIntervalHolderProvider;
    }


    /**
     * Creates a factory that builds a DefaultLogoutHelper.
     */
    public static LogoutHelperFactory create(
            SystemStateHandlerSelector module,
            Provider<FeatureRouter> settingsProvider,
            Provider<DeviceTokenPreference> mappingProvider,
            Provider<AccountRepository> userDevicesProvider,
            Provider<FallbackLoader> configurationProvider,
            Provider<ItemMapper<Unit>> retryTokenIntervalHolderProvider
    ) {
        // Delegates to the SystemStateHandlerSelector overload, so the returned factory has index
        // 0.
        return new LogoutHelperFactory(
                module,
                settingsProvider,
                mappingProvider,
                userDevicesProvider,
                configurationProvider,
                retryTokenIntervalHolderProvider
        );
    }


}

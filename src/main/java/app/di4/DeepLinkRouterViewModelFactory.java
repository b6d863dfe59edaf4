/*
 * Creates DeepLinkRouterViewModel instances on behalf of a ViewModelProvider. The constructor
 * takes a long and twenty-eight dependencies and keeps each in a final field. When asked for
 * exactly that class, create() passes all of them into a new DeepLinkRouterViewModel, together
 * with RxAndroid's main-thread scheduler and RxJava's io scheduler. Any other class is left to
 * NewInstanceFactory. Because the fields never change, every view model this factory creates
 * receives the same dependency objects.
 */
package app.di4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.android.res.DeauthorizeFlow;
import app.android.res.Named;
import app.featureflags.SubscriptionToggle;
import app.loaders.AppUpdateLoader;
import app.loaders.LogoutHandler;
import app.loaders.SubscriptionBalanceLoader;
import app.navigation.HomeNavigator;
import app.passport.AccountRepository;
import app.passport.ContextPredicate;
import app.passport.LabelsApplier;
import app.playback3.PlayerListener;
import app.preferences.AuthTokenPreference;
import app.preferences.DeviceTokenPreference;
import app.preferences.YandexDnsFallbackPreference;
import app.preferences.DtDeauthorizationShownPreference;
import app.preferences.YandexSslTrustFactoryPreference;
import app.reporting.EventTracker;
import config2.InvalidatableConfigSource;
import configsource.ConfigRepository;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import kotlin.jvm.internal.Intrinsics;
import purchase.ContentMetadataFetcher;
import purchase.NotificationModelSupplier;
import ru.syreno.data.utils.FirebaseInstallationIdProvider;
import ru.syreno.domain.stat.UserStat;
import ru.syreno.domain.viewmodel.DeepLinkRouterViewModel;
import subscription.SubscriptionSource;
import utm.MutableUtmProvider;

/**
 * Subclassing NewInstanceFactory keeps its reflective no-argument construction for any class
 * create() does not build itself.
 */
public final class DeepLinkRouterViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * A primitive long, copied at construction and passed as the view model's first argument.
     */
    public final long interactor;
    public final DeviceTokenPreference settingsInteractor;
    public final DtDeauthorizationShownPreference deepLinkHandler;
    public final AuthTokenPreference contentInteractor;
    public final YandexSslTrustFactoryPreference deepLinkParser;
    public final YandexDnsFallbackPreference deepLinkRedirector;
    public final AccountRepository profileInteractor;
    public final SubscriptionSource eventLoggerProvider;
    public final ConfigRepository deepLinkAnalytics;
    public final MutableUtmProvider utmProvider;
    public final ContentMetadataFetcher authInteractor;
    public final NotificationModelSupplier userInteractor;
    public final SubscriptionBalanceLoader subscriptionInteractor;
    public final ContextPredicate manifestRepository;
    public final LabelsApplier playerInteractor;
    public final LogoutHandler logoutHandler;
    public final DeauthorizeFlow navigationRepositoryProvider;
    public final UserStat resolverProvider;
    public final EventTracker errorMetadata;
    public final PlayerListener errorMetadataProvider;
    public final FirebaseInstallationIdProvider errorRepositoryProvider;
    public final InvalidatableConfigSource contentSource;
    public final SubscriptionToggle factoryProvider;
    public final AppUpdateLoader errorTrackerProvider;
    public final Named ageRestrictionChecker;
    public final IntentHolder contentLoader;
    public final DeepLinkHandler contentPreferences;
    /**
     * Passed on unresolved. A dagger.Lazy computes its value on its first get() and hands back
     * that same value afterwards, so whatever it wraps is not built by this factory.
     */
    public final dagger.Lazy<Object> sharedStateProvider;
    public final HomeNavigator analyticsEventLogger;

    /**
     * Stores every argument unchanged and checks none of them, so a null dependency is passed
     * straight into the view model when create() runs. The parameter order matches the field
     * order.
     */
    public DeepLinkRouterViewModelFactory(long interactor, DeviceTokenPreference settingsInteractor, DtDeauthorizationShownPreference deepLinkHandler, AuthTokenPreference contentInteractor, YandexSslTrustFactoryPreference deepLinkParser, YandexDnsFallbackPreference deepLinkRedirector, AccountRepository profileInteractor, SubscriptionSource eventLoggerProvider, ConfigRepository deepLinkAnalytics, MutableUtmProvider utmProvider, ContentMetadataFetcher authInteractor, NotificationModelSupplier userInteractor, SubscriptionBalanceLoader subscriptionInteractor, ContextPredicate manifestRepository, LabelsApplier playerInteractor, LogoutHandler logoutHandler, DeauthorizeFlow navigationRepositoryProvider, UserStat resolverProvider, EventTracker errorMetadata, PlayerListener errorMetadataProvider, FirebaseInstallationIdProvider errorRepositoryProvider, InvalidatableConfigSource contentSource, SubscriptionToggle factoryProvider, AppUpdateLoader errorTrackerProvider, Named ageRestrictionChecker, IntentHolder contentLoader, DeepLinkHandler contentPreferences, dagger.Lazy<Object> sharedStateProvider, HomeNavigator analyticsEventLogger) {
        this.interactor = interactor;
        this.settingsInteractor = settingsInteractor;
        this.deepLinkHandler = deepLinkHandler;
        this.contentInteractor = contentInteractor;
        this.deepLinkParser = deepLinkParser;
        this.deepLinkRedirector = deepLinkRedirector;
        this.profileInteractor = profileInteractor;
        this.eventLoggerProvider = eventLoggerProvider;
        this.deepLinkAnalytics = deepLinkAnalytics;
        this.utmProvider = utmProvider;
        this.authInteractor = authInteractor;
        this.userInteractor = userInteractor;
        this.subscriptionInteractor = subscriptionInteractor;
        this.manifestRepository = manifestRepository;
        this.playerInteractor = playerInteractor;
        this.logoutHandler = logoutHandler;
        this.navigationRepositoryProvider = navigationRepositoryProvider;
        this.resolverProvider = resolverProvider;
        this.errorMetadata = errorMetadata;
        this.errorMetadataProvider = errorMetadataProvider;
        this.errorRepositoryProvider = errorRepositoryProvider;
        this.contentSource = contentSource;
        this.factoryProvider = factoryProvider;
        this.errorTrackerProvider = errorTrackerProvider;
        this.ageRestrictionChecker = ageRestrictionChecker;
        this.contentLoader = contentLoader;
        this.contentPreferences = contentPreferences;
        this.sharedStateProvider = sharedStateProvider;
        this.analyticsEventLogger = analyticsEventLogger;
    }

    /**
     * ViewModelProvider calls this only when its store has no instance under the requested key, so
     * normally one view model per store and key comes from here.
     */
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A null modelClass throws NullPointerException before any comparison.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Class equality is by identity, so only DeepLinkRouterViewModel itself takes this branch,
        // and a subclass of it goes to the superclass. The schedulers are looked up on each call.
        // DeepLinkRouterActivityViewModelFactory calls setNavigator on the DeepLinkRouterViewModel
        // it obtains.
        if (Intrinsics.areEqual(modelClass, DeepLinkRouterViewModel.class)) {
            // Arguments follow the field order, except that the two schedulers and a null
            // navigator sit between sharedStateProvider and analyticsEventLogger.
            return (T) new DeepLinkRouterViewModel(this.interactor, this.settingsInteractor, this.deepLinkHandler, this.contentInteractor, this.deepLinkParser, this.deepLinkRedirector, this.profileInteractor, this.eventLoggerProvider, this.deepLinkAnalytics, this.utmProvider, this.authInteractor, this.userInteractor, this.subscriptionInteractor, this.manifestRepository, this.playerInteractor, this.logoutHandler, this.navigationRepositoryProvider, this.resolverProvider, this.errorMetadata, this.errorMetadataProvider, this.errorRepositoryProvider, this.contentSource, this.factoryProvider, this.errorTrackerProvider, this.ageRestrictionChecker, this.contentLoader, this.contentPreferences, this.sharedStateProvider, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), io.reactivex.schedulers.Schedulers.io(), null, this.analyticsEventLogger);
        }
        // NewInstanceFactory instantiates the class through its public no-argument constructor and
        // throws a RuntimeException if that fails. The (T) cast is unchecked under erasure.
        return (T) super.create(modelClass);
    }
}

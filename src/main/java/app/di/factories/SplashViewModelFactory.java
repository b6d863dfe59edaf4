/*
 * Creates the splash screen's SplashViewModel on behalf of ViewModelProvider. The constructor only
 * stores the fragment, two timestamps and thirty-six other collaborators. create() gets a
 * requested class; only for SplashViewModel does it read the fragment's arguments, derive a
 * from-deeplink flag and pass every stored value except the fragment to the view model's
 * constructor. Any other class is delegated to NewInstanceFactory. Because the fragment is kept,
 * its arguments are read when the model is created, not when this factory is built.
 */
package app.di.factories;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsSettings;
import app.analytics.CommunicationAnalytics;
import config2.InvalidatableConfigSource;
import configsource.ConfigRepository;
import app.android.res.DeauthorizeFlow;
import app.android.res.Named;
import app.android.res.ShowSelectUserSubprofileRule;
import app.android.res.WelcomeNavigator;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import app.featureflags.SubscriptionToggle;
import app.gift.GiftActionSource;
import app.loaders.AppUpdateLoader;
import app.loaders.GetCommunicationInteractor;
import app.loaders.LogoutHandler;
import app.loaders.ProfileSubscriptionLoader;
import app.loaders.SubscriptionBalanceLoader;
import app.navigation.HomeNavigator;
import app.passport.AccountRepository;
import app.passport.ContextPredicate;
import app.passport.LabelsApplier;
import app.playback3.PlayerListener;
import app.preferences.AuthTokenPreference;
import app.preferences.DeviceTokenPreference;
import app.preferences.DtDeauthorizationShownPreference;
import app.preferences.YandexDnsFallbackPreference;
import app.preferences.YandexSslTrustFactoryPreference;
import purchase.ContentMetadataFetcher;
import purchase.NotificationModelSupplier;
import app.reporting.EventTracker;
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor;
import ru.syreno.data.utils.FirebaseInstallationIdProvider;
import ru.syreno.domain.navigation.screens.SplashArgs;
import ru.syreno.domain.stat.OfferStat;
import ru.syreno.domain.stat.UserStat;
import ru.syreno.domain.viewmodel.SplashViewModel;
import ru.syreno.tv.presentation.splash.SplashFragment;
import subscription.SubscriptionSource;
import utm.MutableUtmProvider;

/**
 * Extending NewInstanceFactory gives every class other than SplashViewModel the default creation
 * path.
 */
public final class SplashViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Held so create() can read the fragment's arguments; the fragment itself is never passed to
     * the view model.
     */
    public final SplashFragment splashFragment;
    /**
     * Passed straight through as the view model's first argument.
     */
    public final IntentHolder initialDeepLinkProvider;
    public final AnalyticsSettings analyticsSettings;
    /**
     * Two primitive timestamps handed to SplashViewModel unchanged, startTime before endTime; as
     * primitives they cannot be null.
     */
    public final long startTime;
    public final long endTime;
    /**
     * From here down to deepLinkHandler, the fields reach SplashViewModel in declaration order,
     * right after endTime.
     */
    public final DeviceTokenPreference deviceTokenPreference;
    public final DtDeauthorizationShownPreference dtDeauthorizationShownPreference;
    public final AuthTokenPreference authTokenPreference;
    public final YandexSslTrustFactoryPreference yandexSslTrustFactoryPreference;
    public final YandexDnsFallbackPreference yandexDnsFallbackPreference;
    public final AccountRepository accountRepository;
    public final SubscriptionSource subscriptionSource;
    public final ConfigRepository configRepository;
    public final MutableUtmProvider utmsRepository;
    public final GiftActionSource giftActionSource;
    public final ContentMetadataFetcher contentMetadataFetcher;
    public final NotificationModelSupplier notificationModelSupplier;
    public final ProfileSubscriptionLoader profileSubscriptionLoader;
    public final ShowSelectUserSubprofileRule showSelectUserSubprofileRule;
    public final SubscriptionBalanceLoader subscriptionBalanceLoader;
    public final GetActiveUserSubprofileInteractor getActiveUserSubprofileInteractor;
    public final GetCommunicationInteractor getCommunicationInteractor;
    public final CommunicationAnalytics communicationAnalytics;
    public final ContextPredicate contextPredicate;
    public final LabelsApplier labelsApplier;
    public final LogoutHandler logoutHandler;
    public final DeauthorizeFlow deauthorizeFlow;
    public final UserStat userStat;
    public final EventTracker eventTracker;
    public final OfferStat offerStat;
    public final WelcomeNavigator welcomeNavigator;
    public final PlayerListener playerListener;
    public final FirebaseInstallationIdProvider firebaseInstallationIdProvider;
    public final InvalidatableConfigSource invalidatableConfigSource;
    public final SubscriptionToggle subscriptionToggle;
    public final AppUpdateLoader appUpdateLoader;
    public final Named named;
    public final DeepLinkHandler deepLinkHandler;
    /**
     * The only field passed after the three values create() supplies itself, so it is the last
     * constructor argument.
     */
    public final HomeNavigator homeNavigator;

    /**
     * Plain assignment with no null checks; a null collaborator is stored as is and only reaches
     * SplashViewModel later.
     */
    public SplashViewModelFactory(SplashFragment splashFragment, IntentHolder initialDeepLinkProvider, AnalyticsSettings analyticsSettings, long startTime, long endTime, DeviceTokenPreference deviceTokenPreference, DtDeauthorizationShownPreference dtDeauthorizationShownPreference, AuthTokenPreference authTokenPreference, YandexSslTrustFactoryPreference yandexSslTrustFactoryPreference, YandexDnsFallbackPreference yandexDnsFallbackPreference, AccountRepository accountRepository, SubscriptionSource subscriptionSource, ConfigRepository configRepository, MutableUtmProvider utmsRepository, GiftActionSource giftActionSource, ContentMetadataFetcher contentMetadataFetcher, NotificationModelSupplier notificationModelSupplier, ProfileSubscriptionLoader profileSubscriptionLoader, ShowSelectUserSubprofileRule showSelectUserSubprofileRule, SubscriptionBalanceLoader subscriptionBalanceLoader, GetActiveUserSubprofileInteractor getActiveUserSubprofileInteractor, GetCommunicationInteractor getCommunicationInteractor, CommunicationAnalytics communicationAnalytics, ContextPredicate contextPredicate, LabelsApplier labelsApplier, LogoutHandler logoutHandler, DeauthorizeFlow deauthorizeFlow, UserStat userStat, EventTracker eventTracker, OfferStat offerStat, WelcomeNavigator welcomeNavigator, PlayerListener playerListener, FirebaseInstallationIdProvider firebaseInstallationIdProvider, InvalidatableConfigSource invalidatableConfigSource, SubscriptionToggle subscriptionToggle, AppUpdateLoader appUpdateLoader, Named named, DeepLinkHandler deepLinkHandler, HomeNavigator homeNavigator) {
        super();
        this.splashFragment = splashFragment;
        this.initialDeepLinkProvider = initialDeepLinkProvider;
        this.analyticsSettings = analyticsSettings;
        this.startTime = startTime;
        this.endTime = endTime;
        this.deviceTokenPreference = deviceTokenPreference;
        this.dtDeauthorizationShownPreference = dtDeauthorizationShownPreference;
        this.authTokenPreference = authTokenPreference;
        this.yandexSslTrustFactoryPreference = yandexSslTrustFactoryPreference;
        this.yandexDnsFallbackPreference = yandexDnsFallbackPreference;
        this.accountRepository = accountRepository;
        this.subscriptionSource = subscriptionSource;
        this.configRepository = configRepository;
        this.utmsRepository = utmsRepository;
        this.giftActionSource = giftActionSource;
        this.contentMetadataFetcher = contentMetadataFetcher;
        this.notificationModelSupplier = notificationModelSupplier;
        this.profileSubscriptionLoader = profileSubscriptionLoader;
        this.showSelectUserSubprofileRule = showSelectUserSubprofileRule;
        this.subscriptionBalanceLoader = subscriptionBalanceLoader;
        this.getActiveUserSubprofileInteractor = getActiveUserSubprofileInteractor;
        this.getCommunicationInteractor = getCommunicationInteractor;
        this.communicationAnalytics = communicationAnalytics;
        this.contextPredicate = contextPredicate;
        this.labelsApplier = labelsApplier;
        this.logoutHandler = logoutHandler;
        this.deauthorizeFlow = deauthorizeFlow;
        this.userStat = userStat;
        this.eventTracker = eventTracker;
        this.offerStat = offerStat;
        this.welcomeNavigator = welcomeNavigator;
        this.playerListener = playerListener;
        this.firebaseInstallationIdProvider = firebaseInstallationIdProvider;
        this.invalidatableConfigSource = invalidatableConfigSource;
        this.subscriptionToggle = subscriptionToggle;
        this.appUpdateLoader = appUpdateLoader;
        this.named = named;
        this.deepLinkHandler = deepLinkHandler;
        this.homeNavigator = homeNavigator;
    }

    /**
     * Called by ViewModelProvider when its store has no model for the class. The result is cast
     * unchecked to T, which holds only because the branch below matches the class exactly.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A null class fails at once with the Kotlin check, naming "modelClass".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // This is exact Class equality, so a request for a subclass of SplashViewModel does not
        // match and goes to the super call.
        if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, SplashViewModel.class)) {
            // Arguments are read on each create(), so they must be on the fragment before the
            // first lookup; a fragment without arguments yields null here.
            Bundle arguments = this.splashFragment.getArguments();
            Parcelable parcelable;
            // Null arguments go straight to a null parcelable without calling getParcelable.
            if (arguments == null) {
                parcelable = null;
            } else {
                // Looks up the screen arguments under the key "SCREEN_ARGS_EXTRA"; a missing key
                // gives null.
                parcelable = arguments.getParcelable("SCREEN_ARGS_EXTRA");
            }
            // A value of any other Parcelable type is dropped instead of failing the cast below.
            // For example, SplashArgs whose isFromDeeplink() is true gives a true flag, while an
            // unrelated parcelable under that key, or no bundle at all, ends as null and gives
            // false.
            if (!(parcelable instanceof SplashArgs)) {
                parcelable = null;
            }
            // With no arguments, isFromDeeplink is false, and the flag is read only once, here.
            SplashArgs splashArgs = (SplashArgs) parcelable;
            // The two schedulers take their defaults and the navigator is null.
            return (T) new SplashViewModel(this.initialDeepLinkProvider, this.analyticsSettings, splashArgs != null && splashArgs.isFromDeeplink(), this.startTime, this.endTime, this.deviceTokenPreference, this.dtDeauthorizationShownPreference, this.authTokenPreference, this.yandexSslTrustFactoryPreference, this.yandexDnsFallbackPreference, this.accountRepository, this.subscriptionSource, this.configRepository, this.utmsRepository, this.giftActionSource, this.contentMetadataFetcher, this.notificationModelSupplier, this.profileSubscriptionLoader, this.showSelectUserSubprofileRule, this.subscriptionBalanceLoader, this.getActiveUserSubprofileInteractor, this.getCommunicationInteractor, this.communicationAnalytics, this.contextPredicate, this.labelsApplier, this.logoutHandler, this.deauthorizeFlow, this.userStat, this.eventTracker, this.offerStat, this.welcomeNavigator, this.playerListener, this.firebaseInstallationIdProvider, this.invalidatableConfigSource, this.subscriptionToggle, this.appUpdateLoader, this.named, this.deepLinkHandler, hk.a_2.a(), xk.a_2.c, null, this.homeNavigator);
        } else {
            // NewInstanceFactory builds any other class through its public no-argument constructor
            // and throws a RuntimeException if that fails, so such view models get none of the
            // stored collaborators.
            return (T) super.create(modelClass);
        }
    }
}

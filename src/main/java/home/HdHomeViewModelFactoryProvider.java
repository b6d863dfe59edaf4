/*
 * Dagger factory that assembles an HdHomeViewModelFactory. It holds the module plus one
 * javax.inject Provider for each of that factory's constructor arguments. Each get call pulls a
 * value from every provider in a fixed order, checks the module and each value for null, then
 * passes the values positionally into a new HdHomeViewModelFactory, so each call yields a distinct
 * factory instance. Whether the pulled dependencies are shared or fresh depends on the scopes of
 * the providers handed in.
 */
package home;

import app.featureflags.RedesignFilmographyFlagHolder;

import app.gift.GiftActionHandler;

import app.loaders.AppUpdateLoader;

import app.preferences.UserDisabledSubprofileFocusCountPreference;

import app.reporting.EventTracker;

import content.source.ContentSource;

import deeplink.IntentHolder;

import java.util.Objects;

import navdrawer.NavigationDrawer;

import kotlin.jvm.internal.Intrinsics;

import connect2.HdModule;

import notification2.NotificationManager2;

import profile.SubprofileObserver;

import promotions.action.PromotionActionRouter;

import purchase.RejectPromotionRequest;
import purchase.ContentDetailsFetcher;
import purchase.SubprofileListSupplier;

import ru.syreno.domain.analytics.ProfileAnalytics;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;
import ru.yandex.video.player.utils.ResourceProvider;

import subscription.SubscriptionSource;

/**
 * Implements Dagger's Factory contract so the component can call get; the raw Object return means
 * callers cast the result.
 */
public final class HdHomeViewModelFactoryProvider implements dagger.internal.Factory {
    /**
     * The module adds nothing to the result; it is only checked for null on each get.
     */
    public final HdModule module;
    /**
     * These are held as providers rather than values, so nothing is resolved until get runs and
     * the graph can be wired before the activity and other objects exist.
     */
    public final javax.inject.Provider<HdHomeActivity> activityProvider;
    public final javax.inject.Provider<GiftActionHandler> giftRouterProvider;
    public final javax.inject.Provider<PromotionActionRouter> communicationResolverProvider;
    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;
    public final javax.inject.Provider<ContentSource> walletRepositoryProvider;
    public final javax.inject.Provider<SubprofileListSupplier> getUserSubprofilesInteractorProvider;
    public final javax.inject.Provider<UserDisabledSubprofileFocusCountPreference> disabledUserSubprofileFocusCountPreferenceProvider;
    public final javax.inject.Provider<EventTracker> errorMetadataProvider;
    public final javax.inject.Provider<ContentDetailsFetcher> acceptPromotionInteractorProvider;
    public final javax.inject.Provider<RejectPromotionRequest> rejectPromotionInteractorProvider;
    public final javax.inject.Provider<ProfileAnalytics> profileAnalyticsProvider;
    public final javax.inject.Provider<ResourceProvider> resourceProviderProvider;
    public final javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider;
    public final javax.inject.Provider<RedesignFilmographyFlagHolder> yandexUpdateFlagProvider;
    public final javax.inject.Provider<AppUpdateLoader> appUpdateInteractorProvider;
    public final javax.inject.Provider<NotificationManager2> notificationManagerProvider;
    public final javax.inject.Provider<NavigationDrawer> navigationDrawerManagerProvider;
    public final javax.inject.Provider<SubprofileObserver> subProfileManagerProvider;

    /**
     * Only stores the providers and calls none of them, so building this factory does not touch
     * any dependency.
     */
    public HdHomeViewModelFactoryProvider(HdModule hdModule, javax.inject.Provider<HdHomeActivity> activityProvider, javax.inject.Provider<GiftActionHandler> giftRouterProvider, javax.inject.Provider<PromotionActionRouter> communicationResolverProvider, javax.inject.Provider<SubscriptionSource> userRepositoryProvider, javax.inject.Provider<ContentSource> walletRepositoryProvider, javax.inject.Provider<SubprofileListSupplier> getUserSubprofilesInteractorProvider, javax.inject.Provider<UserDisabledSubprofileFocusCountPreference> disabledUserSubprofileFocusCountPreferenceProvider, javax.inject.Provider<EventTracker> errorMetadataProvider, javax.inject.Provider<ContentDetailsFetcher> acceptPromotionInteractorProvider, javax.inject.Provider<RejectPromotionRequest> rejectPromotionInteractorProvider, javax.inject.Provider<ProfileAnalytics> profileAnalyticsProvider, javax.inject.Provider<ResourceProvider> resourceProviderProvider, javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider, javax.inject.Provider<RedesignFilmographyFlagHolder> yandexUpdateFlagProvider, javax.inject.Provider<AppUpdateLoader> appUpdateInteractorProvider, javax.inject.Provider<NotificationManager2> notificationManagerProvider, javax.inject.Provider<NavigationDrawer> navigationDrawerManagerProvider, javax.inject.Provider<SubprofileObserver> subProfileManagerProvider) {
        this.module = hdModule;
        this.activityProvider = activityProvider;
        this.giftRouterProvider = giftRouterProvider;
        this.communicationResolverProvider = communicationResolverProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.getUserSubprofilesInteractorProvider = getUserSubprofilesInteractorProvider;
        this.disabledUserSubprofileFocusCountPreferenceProvider = disabledUserSubprofileFocusCountPreferenceProvider;
        this.errorMetadataProvider = errorMetadataProvider;
        this.acceptPromotionInteractorProvider = acceptPromotionInteractorProvider;
        this.rejectPromotionInteractorProvider = rejectPromotionInteractorProvider;
        this.profileAnalyticsProvider = profileAnalyticsProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.initialDeepLinkProviderProvider = initialDeepLinkProviderProvider;
        this.yandexUpdateFlagProvider = yandexUpdateFlagProvider;
        this.appUpdateInteractorProvider = appUpdateInteractorProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
        this.subProfileManagerProvider = subProfileManagerProvider;
    }

    /**
     * Every dependency is resolved before any null check, so a provider that throws ends the call
     * before validation begins.
     */
    @Override
    public Object get() {
        HdModule hdModule = this.module;
        // Each provider is queried once per get, and the values go straight into the new factory
        // without being cached here.
        HdHomeActivity activity = this.activityProvider.get();
        GiftActionHandler giftRouter = this.giftRouterProvider.get();
        PromotionActionRouter communicationResolver = this.communicationResolverProvider.get();
        SubscriptionSource userRepository = this.userRepositoryProvider.get();
        ContentSource walletRepository = this.walletRepositoryProvider.get();
        SubprofileListSupplier getUserSubprofilesInteractor = this.getUserSubprofilesInteractorProvider.get();
        UserDisabledSubprofileFocusCountPreference disabledUserSubprofileFocusCountPreference = this.disabledUserSubprofileFocusCountPreferenceProvider.get();
        EventTracker errorMetadata = this.errorMetadataProvider.get();
        ContentDetailsFetcher acceptPromotionInteractor = this.acceptPromotionInteractorProvider.get();
        RejectPromotionRequest rejectPromotionInteractor = this.rejectPromotionInteractorProvider.get();
        ProfileAnalytics profileAnalytics = this.profileAnalyticsProvider.get();
        ResourceProvider resourceProvider = this.resourceProviderProvider.get();
        IntentHolder initialDeepLinkProvider = this.initialDeepLinkProviderProvider.get();
        RedesignFilmographyFlagHolder yandexUpdateFlag = this.yandexUpdateFlagProvider.get();
        AppUpdateLoader appUpdateInteractor = this.appUpdateInteractorProvider.get();
        NotificationManager2 notificationManager = this.notificationManagerProvider.get();
        NavigationDrawer navigationDrawerManager = this.navigationDrawerManagerProvider.get();
        SubprofileObserver subProfileManager = this.subProfileManagerProvider.get();
        // Throws NullPointerException if this factory was built without a module, even though the
        // module is otherwise unused.
        Objects.requireNonNull(hdModule);
        // Each check throws with the named parameter if a provider returned null, so the failure
        // points at that dependency rather than surfacing later inside the view model.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(giftRouter, "giftRouter");
        Intrinsics.checkNotNullParameter(communicationResolver, "communicationResolver");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(walletRepository, "walletRepository");
        Intrinsics.checkNotNullParameter(getUserSubprofilesInteractor, "getUserSubprofilesInteractor");
        Intrinsics.checkNotNullParameter(disabledUserSubprofileFocusCountPreference, "disabledUserSubprofileFocusCountPreference");
        Intrinsics.checkNotNullParameter(errorMetadata, "errorMetadata");
        Intrinsics.checkNotNullParameter(acceptPromotionInteractor, "acceptPromotionInteractor");
        Intrinsics.checkNotNullParameter(rejectPromotionInteractor, "rejectPromotionInteractor");
        Intrinsics.checkNotNullParameter(profileAnalytics, "profileAnalytics");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(initialDeepLinkProvider, "initialDeepLinkProvider");
        Intrinsics.checkNotNullParameter(yandexUpdateFlag, "yandexUpdateFlag");
        Intrinsics.checkNotNullParameter(appUpdateInteractor, "appUpdateInteractor");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        Intrinsics.checkNotNullParameter(navigationDrawerManager, "navigationDrawerManager");
        Intrinsics.checkNotNullParameter(subProfileManager, "subProfileManager");
        // Argument order must match HdHomeViewModelFactory's constructor. All eighteen types
        // differ, so a misordered argument fails to compile instead of wiring the wrong
        // dependency.
        return new HdHomeViewModelFactory(activity, giftRouter, communicationResolver, userRepository, walletRepository, getUserSubprofilesInteractor, disabledUserSubprofileFocusCountPreference, errorMetadata, acceptPromotionInteractor, rejectPromotionInteractor, profileAnalytics, resourceProvider, initialDeepLinkProvider, yandexUpdateFlag, appUpdateInteractor, notificationManager, navigationDrawerManager, subProfileManager);
    }
}

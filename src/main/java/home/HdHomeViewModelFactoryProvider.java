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
 * Supplies a new HdHomeViewModelFactory on each call, filled with the values its eighteen
 * providers return at that moment.
 */
public final class HdHomeViewModelFactoryProvider implements dagger.internal.d_2 {
    public final HdModule module;
    public final zk.a_2<HdHomeActivity> activityProvider;
    public final zk.a_2<GiftActionHandler> giftRouterProvider;
    public final zk.a_2<PromotionActionRouter> communicationResolverProvider;
    public final zk.a_2<SubscriptionSource> userRepositoryProvider;
    public final zk.a_2<ContentSource> walletRepositoryProvider;
    public final zk.a_2<SubprofileListSupplier> getUserSubprofilesInteractorProvider;
    public final zk.a_2<UserDisabledSubprofileFocusCountPreference> disabledUserSubprofileFocusCountPreferenceProvider;
    public final zk.a_2<EventTracker> errorMetadataProvider;
    public final zk.a_2<ContentDetailsFetcher> acceptPromotionInteractorProvider;
    public final zk.a_2<RejectPromotionRequest> rejectPromotionInteractorProvider;
    public final zk.a_2<ProfileAnalytics> profileAnalyticsProvider;
    public final zk.a_2<ResourceProvider> resourceProviderProvider;
    public final zk.a_2<IntentHolder> initialDeepLinkProviderProvider;
    public final zk.a_2<RedesignFilmographyFlagHolder> yandexUpdateFlagProvider;
    public final zk.a_2<AppUpdateLoader> appUpdateInteractorProvider;
    public final zk.a_2<NotificationManager2> notificationManagerProvider;
    public final zk.a_2<NavigationDrawer> navigationDrawerManagerProvider;
    public final zk.a_2<SubprofileObserver> subProfileManagerProvider;

    /**
     * The parameter order here is independent of the factory's. Only the argument order at the end
     * of get() has to match it.
     */
    public HdHomeViewModelFactoryProvider(HdModule hdModule, zk.a_2<HdHomeActivity> activityProvider, zk.a_2<GiftActionHandler> giftRouterProvider, zk.a_2<PromotionActionRouter> communicationResolverProvider, zk.a_2<SubscriptionSource> userRepositoryProvider, zk.a_2<ContentSource> walletRepositoryProvider, zk.a_2<SubprofileListSupplier> getUserSubprofilesInteractorProvider, zk.a_2<UserDisabledSubprofileFocusCountPreference> disabledUserSubprofileFocusCountPreferenceProvider, zk.a_2<EventTracker> errorMetadataProvider, zk.a_2<ContentDetailsFetcher> acceptPromotionInteractorProvider, zk.a_2<RejectPromotionRequest> rejectPromotionInteractorProvider, zk.a_2<ProfileAnalytics> profileAnalyticsProvider, zk.a_2<ResourceProvider> resourceProviderProvider, zk.a_2<IntentHolder> initialDeepLinkProviderProvider, zk.a_2<RedesignFilmographyFlagHolder> yandexUpdateFlagProvider, zk.a_2<AppUpdateLoader> appUpdateInteractorProvider, zk.a_2<NotificationManager2> notificationManagerProvider, zk.a_2<NavigationDrawer> navigationDrawerManagerProvider, zk.a_2<SubprofileObserver> subProfileManagerProvider) {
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

    @Override
    public Object get() {
        // Every provider is resolved first and all checks follow. Each provider's get() therefore
        // runs on every call, whatever the checks find afterwards.
        HdModule hdModule = this.module;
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
        // module is only checked for null; none of its members are used here.
        Objects.requireNonNull(hdModule);
        // Each label matches the HdHomeViewModelFactory parameter name that receives the same
        // value.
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
        // Argument order must follow the factory constructor. The activity is passed on, not its
        // intent, so the home arguments are read later, when create() runs.
        return new HdHomeViewModelFactory(activity, giftRouter, communicationResolver, userRepository, walletRepository, getUserSubprofilesInteractor, disabledUserSubprofileFocusCountPreference, errorMetadata, acceptPromotionInteractor, rejectPromotionInteractor, profileAnalytics, resourceProvider, initialDeepLinkProvider, yandexUpdateFlag, appUpdateInteractor, notificationManager, navigationDrawerManager, subProfileManager);
    }
}

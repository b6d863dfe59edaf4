/*
 * Assembles the view-model factory for the HD user profile screen. get() first resolves all twelve
 * providers in field order, then null-checks the module and eleven of the resolved values. It then
 * passes eleven of them to a new HdUserProfileViewModelFactory in that constructor's own order.
 * The static create method only forwards to the constructor. No state is kept between calls beyond
 * the providers, so each get() returns a fresh factory and re-reads every provider.
 */
package app.di.factories;

import java.util.Objects;

import app.featureflags.RedesignFilmographyFlagHolder;
import app.loaders.AppUpdateLoader;
import app.navigation.SearchNavigator;
import content.source.ContentSource;
import dagger.internal.Factory;
import film.playback.ItemMapper;
import notification2.NotificationManager2;
import purchase.callback.PaymentCompletionListener;
import ru.syreno.domain.analytics.ProfileAnalytics;
import ru.syreno.domain.stat.ContentStat;
import ru.syreno.tv.hd.presentation.user.HdUserProfileFragment;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;
import user.Subscription2;

/**
 * Supplies a new HdUserProfileViewModelFactory on every get() call, built from twelve
 * injected dependencies.
 */
public final class HdUserProfileFactory implements Factory {
    /**
     * Only null-checked in get(); none of its members are called.
     */
    public final HdUserProfileModule module;
    /**
     * Resolved on every get() even though the fragment is not passed on. Resolving it still runs
     * whatever the provider does, and get() fails if it yields null.
     */
    public final javax.inject.Provider<HdUserProfileFragment> fragment;
    public final javax.inject.Provider<SubscriptionSource> userRepository;
    public final javax.inject.Provider<ContentSource> walletRepository;
    public final javax.inject.Provider<ItemMapper<Subscription2>> profileUpdates;
    public final javax.inject.Provider<ContentStat> profileStat;
    public final javax.inject.Provider<SearchNavigator> directions;
    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettings;
    public final javax.inject.Provider<PaymentCompletionListener> promocodeTracker;
    public final javax.inject.Provider<ProfileAnalytics> profileAnalytics;
    public final javax.inject.Provider<RedesignFilmographyFlagHolder> vendorUpdateFlag;
    public final javax.inject.Provider<AppUpdateLoader> appUpdateInteractor;
    public final javax.inject.Provider<NotificationManager2> notificationManager;

    public HdUserProfileFactory(final HdUserProfileModule module, final javax.inject.Provider<HdUserProfileFragment> fragment, final javax.inject.Provider<SubscriptionSource> userRepository, final javax.inject.Provider<ContentSource> walletRepository, final javax.inject.Provider<ItemMapper<Subscription2>> profileUpdates, final javax.inject.Provider<ContentStat> profileStat, final javax.inject.Provider<SearchNavigator> directions, final javax.inject.Provider<StoreAvailabilityChecker> inAppSettings, final javax.inject.Provider<PaymentCompletionListener> promocodeTracker, final javax.inject.Provider<ProfileAnalytics> profileAnalytics, final javax.inject.Provider<RedesignFilmographyFlagHolder> vendorUpdateFlag, final javax.inject.Provider<AppUpdateLoader> appUpdateInteractor, final javax.inject.Provider<NotificationManager2> notificationManager) {
        // Stores providers, not values; nothing is fetched at construction, so a provider that
        // fails only surfaces when get() runs.
        this.module = module;
        this.fragment = fragment;
        this.userRepository = userRepository;
        this.walletRepository = walletRepository;
        this.profileUpdates = profileUpdates;
        this.profileStat = profileStat;
        this.directions = directions;
        this.inAppSettings = inAppSettings;
        this.promocodeTracker = promocodeTracker;
        this.profileAnalytics = profileAnalytics;
        this.vendorUpdateFlag = vendorUpdateFlag;
        this.appUpdateInteractor = appUpdateInteractor;
        this.notificationManager = notificationManager;
    }

    /**
     * Parameters map one-to-one, in order, onto the constructor: provider is the fragment,
     * providerJ the user repository, provider3 the wallet repository, and so on through provider12
     * for the notification manager.
     */
    public static HdUserProfileFactory create(final HdUserProfileModule hdUserProfileModule, final javax.inject.Provider<HdUserProfileFragment> provider, final javax.inject.Provider<SubscriptionSource> providerJ, final javax.inject.Provider<ContentSource> provider3, final javax.inject.Provider<ItemMapper<Subscription2>> provider4, final javax.inject.Provider<ContentStat> provider5, final javax.inject.Provider<SearchNavigator> provider6, final javax.inject.Provider<StoreAvailabilityChecker> provider7, final javax.inject.Provider<PaymentCompletionListener> provider8, final javax.inject.Provider<ProfileAnalytics> provider9, final javax.inject.Provider<RedesignFilmographyFlagHolder> provider10, final javax.inject.Provider<AppUpdateLoader> provider11, final javax.inject.Provider<NotificationManager2> provider12) {
        return new HdUserProfileFactory(hdUserProfileModule, provider, providerJ, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    @Override
    public Object get() {
        // The module field is copied to a local only for the null check below.
        final HdUserProfileModule profileModule = this.module;
        // All providers are read before any check, so a failing check happens only after every
        // dependency has been obtained.
        final HdUserProfileFragment profileFragment = this.fragment.get();
        final SubscriptionSource users = this.userRepository.get();
        final ContentSource wallet = this.walletRepository.get();
        final ItemMapper<Subscription2> updates = this.profileUpdates.get();
        final ContentStat stat = this.profileStat.get();
        final SearchNavigator navigator = this.directions.get();
        final StoreAvailabilityChecker settings = this.inAppSettings.get();
        final PaymentCompletionListener tracker = this.promocodeTracker.get();
        final ProfileAnalytics analytics = this.profileAnalytics.get();
        final RedesignFilmographyFlagHolder updateFlag = this.vendorUpdateFlag.get();
        final AppUpdateLoader appUpdate = this.appUpdateInteractor.get();
        final NotificationManager2 notifications = this.notificationManager.get();
        // A null module throws NullPointerException here with no message, before any Kotlin
        // parameter check.
        Objects.requireNonNull(profileModule);
        // updates gets no Intrinsics.checkNotNullParameter call, unlike every other argument. The fragment is checked but
        // not passed to the result.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "fragment");
        // Checks run in this order, so when several values are null the exception names the first
        // one listed, starting with the fragment.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(users, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallet, "walletRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stat, "profileStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "directions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settings, "inAppSettings");
        // The label reported for a null tracker is profilePromocodeTracker, not the field name
        // promocodeTracker, which matters when matching a crash message to this check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tracker, "profilePromocodeTracker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "profileAnalytics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateFlag, "vendorUpdateFlag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appUpdate, "appUpdateInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notifications, "notificationManager");
        // Argument order differs from fetch order: tracker and analytics come before navigator and
        // settings. Keep it in step with the HdUserProfileViewModelFactory constructor.
        return new HdUserProfileViewModelFactory(users, wallet, updates, stat, tracker, analytics, navigator, settings, updateFlag, appUpdate, notifications);
    }
}

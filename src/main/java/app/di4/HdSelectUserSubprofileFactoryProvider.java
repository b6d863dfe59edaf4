/*
 * Supplies an HdSelectUserSubprofileViewModelFactory for the subprofile selection screen. get()
 * obtains the activity and eight collaborators from the stored providers and null-checks each one
 * under its parameter label. It then passes them to the factory, which keeps them for building the
 * view model later. A new factory object is created on every get() call.
 */
package app.di4;

import java.util.Objects;

import dagger.internal.Factory;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import app.android.res.ActionListener;
import purchase.SubprofileListSupplier;
import app.reporting.EventTracker;
import ru.syreno.domain.analytics.ProfileAnalytics;
import ru.syreno.tv.hd.presentation.auth.HdSelectUserSubprofileActivity;
import subscription.SubscriptionSource;
import subscription.ValueHolder;

public final class HdSelectUserSubprofileFactoryProvider implements Factory<Object> {
    public final HdSelectUserSubprofileModule module;
    public final javax.inject.Provider<HdSelectUserSubprofileActivity> activityProvider;
    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;
    public final javax.inject.Provider<SubprofileListSupplier> getUserSubprofilesInteractorProvider;
    /**
     * The value from this provider must also be a subscription.ActiveSubprofileHolder.
     * HdSelectUserSubprofileViewModelFactory.create casts it to that type, so a plain ValueHolder
     * passes every check here and fails only later, with a ClassCastException, when the view model
     * is created.
     */
    public final javax.inject.Provider<ValueHolder> activeUserSubprofileRepositoryProvider;
    public final javax.inject.Provider<ActionListener> selectUserSubprofileHandlerProvider;
    public final javax.inject.Provider<EventTracker> errorMetadataProvider;
    public final javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider;
    public final javax.inject.Provider<ProfileAnalytics> profileAnalyticsProvider;
    public final javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider;

    public HdSelectUserSubprofileFactoryProvider(HdSelectUserSubprofileModule module, javax.inject.Provider<HdSelectUserSubprofileActivity> activityProvider, javax.inject.Provider<SubscriptionSource> userRepositoryProvider, javax.inject.Provider<SubprofileListSupplier> getUserSubprofilesInteractorProvider, javax.inject.Provider<ValueHolder> activeUserSubprofileRepositoryProvider, javax.inject.Provider<ActionListener> selectUserSubprofileHandlerProvider, javax.inject.Provider<EventTracker> errorMetadataProvider, javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider, javax.inject.Provider<ProfileAnalytics> profileAnalyticsProvider, javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.getUserSubprofilesInteractorProvider = getUserSubprofilesInteractorProvider;
        this.activeUserSubprofileRepositoryProvider = activeUserSubprofileRepositoryProvider;
        this.selectUserSubprofileHandlerProvider = selectUserSubprofileHandlerProvider;
        this.errorMetadataProvider = errorMetadataProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.profileAnalyticsProvider = profileAnalyticsProvider;
        this.initialDeepLinkProviderProvider = initialDeepLinkProviderProvider;
    }

    @Override
    public Object get() {
        HdSelectUserSubprofileModule hdSelectUserSubprofileModule = this.module;
        HdSelectUserSubprofileActivity hdSelectUserSubprofileActivity = this.activityProvider.get();
        SubscriptionSource subscriptionSource = this.userRepositoryProvider.get();
        SubprofileListSupplier subprofileListSupplier = this.getUserSubprofilesInteractorProvider.get();
        ValueHolder valueHolder = this.activeUserSubprofileRepositoryProvider.get();
        ActionListener actionListener = this.selectUserSubprofileHandlerProvider.get();
        EventTracker eventTracker = this.errorMetadataProvider.get();
        DeepLinkHandler deepLinkHandler = this.deepLinkHandlerProvider.get();
        ProfileAnalytics profileAnalytics = this.profileAnalyticsProvider.get();
        IntentHolder intentHolder = this.initialDeepLinkProviderProvider.get();
        // The module is not passed on. It is only required to be non-null.
        Objects.requireNonNull(hdSelectUserSubprofileModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdSelectUserSubprofileActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionSource, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subprofileListSupplier, "getUserSubprofilesInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueHolder, "activeUserSubprofileRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionListener, "selectUserSubprofileHandler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventTracker, "errorMetadata");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLinkHandler, "deepLinkHandler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileAnalytics, "profileAnalytics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intentHolder, "initialDeepLinkProvider");
        // The argument order differs from the field order. profileAnalytics and intentHolder come
        // before deepLinkHandler, matching the factory's constructor parameters, so an insertion
        // must follow that order.
        return new HdSelectUserSubprofileViewModelFactory(hdSelectUserSubprofileActivity, subscriptionSource, subprofileListSupplier, valueHolder, actionListener, eventTracker, profileAnalytics, intentHolder, deepLinkHandler);
    }
}

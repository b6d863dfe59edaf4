/*
 * A ViewModelProvider factory that builds a PartnerBindingStartViewModel from a partner id and
 * sixteen dependencies held in final fields. The values are captured once in the constructor.
 * Whenever the requested class is exactly PartnerBindingStartViewModel, create() passes all of
 * them, plus three trailing literal arguments, to the view model constructor. Any other class is
 * delegated to NewInstanceFactory. Every view model this factory creates receives the same field
 * values.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.loaders.SubscriptionBalanceLoader;
import app.loaders.LogoutHandler;
import app.passport.AccountRepository;
import app.passport.ContextPredicate;
import app.passport.LabelsApplier;
import app.preferences.AuthTokenPreference;
import app.preferences.DeviceTokenPreference;
import app.preferences.PartnerBindingsPreference;
import app.reporting.EventTracker;
import configsource.ConfigRepository;
import config2.InvalidatableConfigSource;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import kotlin.jvm.internal.Intrinsics;
import purchase.ContentInfoFetcher;
import purchase.ContentMetadataFetcher;
import ru.syreno.domain.viewmodel.PartnerBindingStartViewModel;
import subscription.SubscriptionSource;

public final class PartnerBindingStartViewModelFactory2 extends ViewModelProvider.NewInstanceFactory {
    /**
     * A primitive id captured at construction; every view model created by this factory receives
     * the same value.
     */
    public final long partnerId;
    public final ContentInfoFetcher profileInteractor;
    public final PartnerBindingsPreference partnerRepository;
    public final DeviceTokenPreference bindingRepository;
    public final AuthTokenPreference sessionRepository;
    public final AccountRepository promocodeProvider;
    public final SubscriptionSource userRepository;
    public final ConfigRepository analyticsTracker;
    public final ContentMetadataFetcher deviceInfoProvider;
    public final SubscriptionBalanceLoader subscriptionRepository;
    public final ContextPredicate partnerAnalytics;
    public final LabelsApplier linkHandler;
    public final LogoutHandler balanceRepository;
    public final EventTracker resourceProvider;
    public final InvalidatableConfigSource configProvider;
    public final IntentHolder initialDeepLinkProvider;
    public final DeepLinkHandler deepLinkHandler;

    /**
     * No null checks happen here or in create(). Values are stored and later forwarded exactly as
     * passed.
     */
    public PartnerBindingStartViewModelFactory2(long partnerId, ContentInfoFetcher profileInteractor, PartnerBindingsPreference partnerRepository, DeviceTokenPreference bindingRepository, AuthTokenPreference sessionRepository, AccountRepository promocodeProvider, SubscriptionSource userRepository, ConfigRepository analyticsTracker, ContentMetadataFetcher deviceInfoProvider, SubscriptionBalanceLoader subscriptionRepository, ContextPredicate partnerAnalytics, LabelsApplier linkHandler, LogoutHandler balanceRepository, EventTracker resourceProvider, InvalidatableConfigSource configProvider, IntentHolder initialDeepLinkProvider, DeepLinkHandler deepLinkHandler) {
        this.partnerId = partnerId;
        this.profileInteractor = profileInteractor;
        this.partnerRepository = partnerRepository;
        this.bindingRepository = bindingRepository;
        this.sessionRepository = sessionRepository;
        this.promocodeProvider = promocodeProvider;
        this.userRepository = userRepository;
        this.analyticsTracker = analyticsTracker;
        this.deviceInfoProvider = deviceInfoProvider;
        this.subscriptionRepository = subscriptionRepository;
        this.partnerAnalytics = partnerAnalytics;
        this.linkHandler = linkHandler;
        this.balanceRepository = balanceRepository;
        this.resourceProvider = resourceProvider;
        this.configProvider = configProvider;
        this.initialDeepLinkProvider = initialDeepLinkProvider;
        this.deepLinkHandler = deepLinkHandler;
    }

    /**
     * Returns a new PartnerBindingStartViewModel on each call. Keeping it across configuration
     * changes is left to the ViewModelProvider that calls this method.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Throws if modelClass is null. The match uses Class equality, so a subclass or any other
        // view model class goes to NewInstanceFactory.create, which instantiates through a
        // no-argument constructor. The unchecked cast to T holds because T is then the matched
        // class.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Dependencies are passed in field order, followed by the two schedulers and a null. Those
        // trailing values are literal arguments, not fields. A new dependency must go at the
        // matching position of the view model constructor.
        return Intrinsics.areEqual(modelClass, PartnerBindingStartViewModel.class) ? (T) new PartnerBindingStartViewModel(this.partnerId, this.profileInteractor, this.partnerRepository, this.bindingRepository, this.sessionRepository, this.promocodeProvider, this.userRepository, this.analyticsTracker, this.deviceInfoProvider, this.subscriptionRepository, this.partnerAnalytics, this.linkHandler, this.balanceRepository, this.resourceProvider, this.configProvider, this.initialDeepLinkProvider, this.deepLinkHandler, hk.a_2.a(), xk.a_2.c, null) : super.create(modelClass);
    }
}

/*
 * Builds a SubscriptionPromocodeErrorViewModelFactory for a SubscriptionPromocodeErrorFragment
 * from four further dependencies. get() resolves each provider once, null-checks the module and
 * every value under its parameter name, then passes the values to the constructor in the same
 * order as the fields. Each call yields a new factory; nothing is kept between calls.
 */
package app.di.factories;

import java.util.Objects;

import app.sources.KeySource;
import configsource.ConfigRepository;
import purchase.ContentListRequest;
import ru.syreno.tv.presentation.subscriptionpromocode.error.SubscriptionPromocodeErrorFragment;
import storecheck.StoreAvailabilityChecker;
import dagger.internal.Factory;

public final class PromocodeErrorPresenterFactory implements Factory {

    /**
     * Only null-checked in get(); none of its members is read.
     */
    public final EmptyFactory module;

    public final javax.inject.Provider<SubscriptionPromocodeErrorFragment> fragmentProvider;

    /**
     * Holds a KeySource, checked under the name promoIdProvider and passed second.
     */
    public final javax.inject.Provider<KeySource> promoIdProviderProvider;

    /**
     * Holds a ConfigRepository, checked under the name benefitsProvider and passed third.
     */
    public final javax.inject.Provider<ConfigRepository> benefitsProviderProvider;

    public final javax.inject.Provider<ContentListRequest> getSubscriptionOptionsInteractorProvider;

    /**
     * Holds a StoreAvailabilityChecker, checked under the name inAppSettings and passed last.
     */
    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider;

    public PromocodeErrorPresenterFactory(EmptyFactory module, javax.inject.Provider<SubscriptionPromocodeErrorFragment> fragmentProvider, javax.inject.Provider<KeySource> promoIdProviderProvider, javax.inject.Provider<ConfigRepository> benefitsProviderProvider, javax.inject.Provider<ContentListRequest> getSubscriptionOptionsInteractorProvider, javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.promoIdProviderProvider = promoIdProviderProvider;
        this.benefitsProviderProvider = benefitsProviderProvider;
        this.getSubscriptionOptionsInteractorProvider = getSubscriptionOptionsInteractorProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
    }

    /**
     * All five providers run before any check, so a null surfaces at its check below, whose
     * message carries the quoted name, after every provider has been called.
     */
    @Override
    public Object get() {
        EmptyFactory emptyFactory = this.module;
        SubscriptionPromocodeErrorFragment subscriptionPromocodeErrorFragment = this.fragmentProvider.get();
        KeySource keySource = this.promoIdProviderProvider.get();
        ConfigRepository configRepository = this.benefitsProviderProvider.get();
        ContentListRequest getSubscriptionOptionsInteractor = this.getSubscriptionOptionsInteractorProvider.get();
        StoreAvailabilityChecker storeAvailabilityChecker = this.inAppSettingsProvider.get();
        Objects.requireNonNull(emptyFactory);
        // Checks go in field order and the first null throws, so later values are not checked on
        // that call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionPromocodeErrorFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keySource, "promoIdProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configRepository, "benefitsProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getSubscriptionOptionsInteractor, "getSubscriptionOptionsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeAvailabilityChecker, "inAppSettings");
        SubscriptionPromocodeErrorViewModelFactory viewModelFactoryExt = new SubscriptionPromocodeErrorViewModelFactory(subscriptionPromocodeErrorFragment, keySource, configRepository, getSubscriptionOptionsInteractor, storeAvailabilityChecker);

        return viewModelFactoryExt;
    }
}

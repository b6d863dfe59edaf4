/*
 * Assembles a FilmPaymentViewModelFactory for the film payment screen from a module and seven
 * injected providers. The constructor only stores them. get() first asks every provider for its
 * value, then checks the module and each value for null, and only then builds the factory. A null
 * from any provider stops get() with an exception before the factory is created, so a partly built
 * factory is never returned.
 */
package app.di4;

import java.util.Objects;

import content.source.ContentSource;
import app.loaders.PromoImageLoader;
import app.error.SubscriptionPredicate;
import dagger.internal.Factory;
import ru.syreno.domain.interactor.GetContentDataInteractor;
import ru.syreno.tv.presentation.payment.FilmPaymentActivity;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;

/**
 * Each get() builds a new FilmPaymentViewModelFactory; this factory caches nothing. Field names follow
 * roles, not types: userRepository yields a SubscriptionSource and walletRepository a
 * ContentSource.
 */
public final class FilmPaymentPresenterFactory implements Factory {
    /**
     * Held only so get() can null-check it; no member of the module is used to build the result.
     */
    public final FilmPaymentModule module;
    public final javax.inject.Provider<FilmPaymentActivity> activityProvider;
    public final javax.inject.Provider<GetContentDataInteractor> getContentDataInteractor;
    public final javax.inject.Provider<PromoImageLoader> loadDiscountIconsInteractor;
    public final javax.inject.Provider<SubscriptionPredicate> paymentSystemsComparer;
    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettings;
    public final javax.inject.Provider<SubscriptionSource> userRepository;
    public final javax.inject.Provider<ContentSource> walletRepository;

    /**
     * Parameter order differs from field declaration order: the module, then the two source
     * providers, then the activity and the four remaining providers.
     */
    public FilmPaymentPresenterFactory(FilmPaymentModule filmPaymentModule, javax.inject.Provider<SubscriptionSource> userRepositoryProvider, javax.inject.Provider<ContentSource> walletRepositoryProvider, javax.inject.Provider<FilmPaymentActivity> activityProvider, javax.inject.Provider<GetContentDataInteractor> getContentDataInteractorProvider, javax.inject.Provider<PromoImageLoader> loadDiscountIconsInteractorProvider, javax.inject.Provider<SubscriptionPredicate> paymentSystemsComparerProvider, javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider) {
        this.module = filmPaymentModule;
        this.userRepository = userRepositoryProvider;
        this.walletRepository = walletRepositoryProvider;
        this.activityProvider = activityProvider;
        this.getContentDataInteractor = getContentDataInteractorProvider;
        this.loadDiscountIconsInteractor = loadDiscountIconsInteractorProvider;
        this.paymentSystemsComparer = paymentSystemsComparerProvider;
        this.inAppSettings = inAppSettingsProvider;
    }

    @Override
    public Object get() {
        // Every provider is resolved before any check runs, so all seven provider calls happen
        // even if an earlier one returns null.
        FilmPaymentModule filmPaymentModule = this.module;
        SubscriptionSource subscriptionSource = this.userRepository.get();
        ContentSource contentSource = this.walletRepository.get();
        FilmPaymentActivity filmPaymentActivity = this.activityProvider.get();
        GetContentDataInteractor getContentDataInteractor = this.getContentDataInteractor.get();
        PromoImageLoader promoImageLoader = this.loadDiscountIconsInteractor.get();
        SubscriptionPredicate subscriptionPredicate = this.paymentSystemsComparer.get();
        StoreAvailabilityChecker storeAvailabilityChecker = this.inAppSettings.get();
        // Throws NullPointerException if the module was null.
        Objects.requireNonNull(filmPaymentModule);
        // Each checkNotNullParameter call throws when its value is null, with the given name in
        // the message. The names are the target's parameter names rather than the local names, so
        // a null SubscriptionSource is reported as userRepository.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionSource, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentSource, "walletRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmPaymentActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContentDataInteractor, "getContentDataInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promoImageLoader, "loadDiscountIconsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionPredicate, "paymentSystemsComparer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeAvailabilityChecker, "inAppSettings");
        // Argument order matters here: the activity and the four helpers come first, and the two
        // sources, which were fetched first, are passed last.
        return new FilmPaymentViewModelFactory(filmPaymentActivity, getContentDataInteractor, promoImageLoader, subscriptionPredicate, storeAvailabilityChecker, subscriptionSource, contentSource);
    }
}

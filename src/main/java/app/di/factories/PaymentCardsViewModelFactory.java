/*
 * Creates a SubscriptionPaymentMethodsViewModelFactory for a
 * SubscriptionPaymentMethodsSimpleFragment as a Dagger factory. The constructor only stores a
 * module and six providers. Each get call resolves all six, in the order the constructor lists
 * them, and passes them straight to a new SubscriptionPaymentMethodsViewModelFactory.
 */
package app.di.factories;

import app.android.res.PaymentMethodSorter;
import app.tv.ui.SubscriptionPaymentMethodsSimpleFragment;
import player2.ItemMatcher;
import ru.syreno.data.interactor.GetPaymentCardsInteractor;
import ru.syreno.domain.stat.SubscriptionParams;
import subscription.SubscriptionSource;

public final class PaymentCardsViewModelFactory implements dagger.internal.Factory {
    public final SportAnnounceStubModule module;

    public final javax.inject.Provider<SubscriptionPaymentMethodsSimpleFragment> fragmentProvider;

    public final javax.inject.Provider<ItemMatcher> paymentMethodFilterProvider;

    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;

    public final javax.inject.Provider<GetPaymentCardsInteractor> getPaymentCardsInteractorProvider;

    public final javax.inject.Provider<SubscriptionParams> subscriptionPaymentStatProvider;

    public final javax.inject.Provider<PaymentMethodSorter> paymentMethodSorterProvider;

    public PaymentCardsViewModelFactory(SportAnnounceStubModule module,
            javax.inject.Provider<SubscriptionPaymentMethodsSimpleFragment> fragmentProvider,
            javax.inject.Provider<ItemMatcher> paymentMethodFilterProvider,
            javax.inject.Provider<SubscriptionSource> userRepositoryProvider,
            javax.inject.Provider<GetPaymentCardsInteractor> getPaymentCardsInteractorProvider,
            javax.inject.Provider<SubscriptionParams> subscriptionPaymentStatProvider,
            javax.inject.Provider<PaymentMethodSorter> paymentMethodSorterProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.paymentMethodFilterProvider = paymentMethodFilterProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.getPaymentCardsInteractorProvider = getPaymentCardsInteractorProvider;
        this.subscriptionPaymentStatProvider = subscriptionPaymentStatProvider;
        this.paymentMethodSorterProvider = paymentMethodSorterProvider;
    }

    @Override
    public Object get() {
        // No intermediate locals are used. Java evaluates arguments left to right, so the
        // providers run in parameter order, fragment first and sorter last. If any of them throws,
        // the rest are not called and no view model factory is built.
        return new SubscriptionPaymentMethodsViewModelFactory(fragmentProvider.get(), paymentMethodFilterProvider.get(), userRepositoryProvider.get(), getPaymentCardsInteractorProvider.get(), subscriptionPaymentStatProvider.get(), paymentMethodSorterProvider.get());
    }
}

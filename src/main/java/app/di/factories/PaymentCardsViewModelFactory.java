package app.di.factories;

import app.android.res.PaymentMethodSorter;
import app.tv.ui.SubscriptionPaymentMethodsSimpleFragment;
import player2.ItemMatcher;
import ru.syreno.data.interactor.GetPaymentCardsInteractor;
import ru.syreno.domain.stat.SubscriptionParams;
import subscription.SubscriptionSource;

/**
 * Raw dagger Factory. get() returns Object, so the consumer must cast the result to
 * SubscriptionPaymentMethodsViewModelFactory.
 */
public final class PaymentCardsViewModelFactory implements dagger.internal.Factory {
    public final SportAnnounceStubModule module;

    public final zk.a_2<SubscriptionPaymentMethodsSimpleFragment> fragmentProvider;

    public final zk.a_2<ItemMatcher> paymentMethodFilterProvider;

    public final zk.a_2<SubscriptionSource> userRepositoryProvider;

    public final zk.a_2<GetPaymentCardsInteractor> getPaymentCardsInteractorProvider;

    public final zk.a_2<SubscriptionParams> subscriptionPaymentStatProvider;

    public final zk.a_2<PaymentMethodSorter> paymentMethodSorterProvider;

    public PaymentCardsViewModelFactory(SportAnnounceStubModule module,
            zk.a_2<SubscriptionPaymentMethodsSimpleFragment> fragmentProvider,
            zk.a_2<ItemMatcher> paymentMethodFilterProvider,
            zk.a_2<SubscriptionSource> userRepositoryProvider,
            zk.a_2<GetPaymentCardsInteractor> getPaymentCardsInteractorProvider,
            zk.a_2<SubscriptionParams> subscriptionPaymentStatProvider,
            zk.a_2<PaymentMethodSorter> paymentMethodSorterProvider) {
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
        // Every call resolves all six dependencies again and builds a new factory, because nothing
        // is cached here. Arguments follow field order and leave out module.
        return new SubscriptionPaymentMethodsViewModelFactory(fragmentProvider.get(), paymentMethodFilterProvider.get(), userRepositoryProvider.get(), getPaymentCardsInteractorProvider.get(), subscriptionPaymentStatProvider.get(), paymentMethodSorterProvider.get());
    }
}

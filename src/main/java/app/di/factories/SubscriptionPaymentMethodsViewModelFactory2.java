/*
 * Resolves SubscriptionPaymentMethodsViewModel from the fragment's view model store. Each get()
 * pulls the fragment, a ViewModelProvider.Factory and a Navigator, looks the view model up through
 * a ViewModelProvider over that fragment and factory, sets the navigator and returns it. The
 * SportAnnounceStubModule field takes part only in a null check.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import app.tv.ui.SubscriptionPaymentMethodsSimpleFragment;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.SubscriptionPaymentMethodsViewModel;

public final class SubscriptionPaymentMethodsViewModelFactory2 implements Factory {
    public final SportAnnounceStubModule module;
    public final javax.inject.Provider<SubscriptionPaymentMethodsSimpleFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public SubscriptionPaymentMethodsViewModelFactory2(SportAnnounceStubModule module, javax.inject.Provider<SubscriptionPaymentMethodsSimpleFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        SportAnnounceStubModule sportAnnounceStubModule = this.module;
        // The providers are asked again on every get(), and all three run before the null checks
        // that follow.
        SubscriptionPaymentMethodsSimpleFragment subscriptionPaymentMethodsSimpleFragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(sportAnnounceStubModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionPaymentMethodsSimpleFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // Only the first lookup in a fragment's store creates the view model through factory.
        // Later lookups return that same instance, and setNavigator replaces its navigator with
        // the newly provided one.
        SubscriptionPaymentMethodsViewModel viewModel = (SubscriptionPaymentMethodsViewModel) new ViewModelProvider(subscriptionPaymentMethodsSimpleFragment, factory).get(SubscriptionPaymentMethodsViewModel.class);
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

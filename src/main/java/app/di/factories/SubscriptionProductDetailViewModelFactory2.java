/*
 * Supplies the SubscriptionProductDetailViewModel scoped to a SubscriptionProductDetailFragment.
 * get() resolves the fragment and a ViewModelProvider.Factory and checks the module and both
 * values. It returns the view model held in the fragment's store, created through the factory if
 * none is stored.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.tv.ui.SubscriptionProductDetailFragment;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.viewmodel.SubscriptionProductDetailViewModel;

import java.util.Objects;

public final class SubscriptionProductDetailViewModelFactory2 implements Factory {
    public final SubscriptionModule2 module;
    public final Provider<SubscriptionProductDetailFragment> fragmentProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;

    public SubscriptionProductDetailViewModelFactory2(SubscriptionModule2 module, Provider<SubscriptionProductDetailFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        SubscriptionModule2 module = this.module;
        SubscriptionProductDetailFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        // Throws NullPointerException when the module is null; the result is unused.
        module.getClass();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // requireNonNull throws NullPointerException with the given message if the lookup returns
        // null. Unlike the HD factories, this one attaches no navigator.
        return Objects.requireNonNull((new ViewModelProvider(fragment, factory)).get(SubscriptionProductDetailViewModel.class), "Cannot return null from a non-@Nullable @Provides method");
    }
}

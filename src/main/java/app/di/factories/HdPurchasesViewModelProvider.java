/*
 * Provides the HdPurchasesViewModel held by an HdPurchasesFragment, with the injected navigator
 * set on it. Each get() checks the HdPurchasesModule and the three provided values for null. It
 * then resolves the view model through a ViewModelProvider built from the fragment and the
 * injected factory, and assigns the navigator.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdPurchasesViewModel;
import ru.syreno.tv.hd.presentation.purchases.HdPurchasesFragment;

public final class HdPurchasesViewModelProvider implements dagger.internal.Factory {

    public final HdPurchasesModule module;
    public final javax.inject.Provider<HdPurchasesFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public HdPurchasesViewModelProvider(HdPurchasesModule module,
                                        javax.inject.Provider<HdPurchasesFragment> fragmentProvider,
                                        javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
                                        javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        HdPurchasesModule module = this.module;
        HdPurchasesFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // Bound to the fragment's ViewModelStore, so the same instance returns on later calls
        // until that store is cleared; the factory runs only on the first lookup.
        BaseBaseViewModel viewModel = new ViewModelProvider(fragment, factory)
                .get(HdPurchasesViewModel.class);
        // Called after retrieval, so even a reused instance receives whichever navigator the
        // provider yields this time.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

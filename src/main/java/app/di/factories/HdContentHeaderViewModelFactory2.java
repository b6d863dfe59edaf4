/*
 * Resolves HdContentHeaderViewModel scoped to the purchases fragment. Each get() takes the
 * fragment, a ViewModelProvider.Factory and a Navigator from its providers, looks the view model
 * up in the fragment's store, sets the navigator and returns it. The HdPurchasesModule field takes
 * part only in a null check.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel;
import ru.syreno.tv.hd.presentation.purchases.HdPurchasesFragment;

public final class HdContentHeaderViewModelFactory2 implements Factory {
    public final HdPurchasesModule module;
    public final javax.inject.Provider<HdPurchasesFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public HdContentHeaderViewModelFactory2(HdPurchasesModule module, javax.inject.Provider<HdPurchasesFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        HdPurchasesModule hdPurchasesModule = this.module;
        HdPurchasesFragment hdPurchasesFragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        // A null module throws NullPointerException; the checks that follow throw on a null
        // fragment, factory or navigator, all after the providers have already run.
        Objects.requireNonNull(hdPurchasesModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdPurchasesFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // Later calls on the same fragment get the stored instance back, and setNavigator then
        // replaces its navigator with the one just provided.
        HdContentHeaderViewModel viewModel = (HdContentHeaderViewModel) new ViewModelProvider(hdPurchasesFragment, factory).get(HdContentHeaderViewModel.class);
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

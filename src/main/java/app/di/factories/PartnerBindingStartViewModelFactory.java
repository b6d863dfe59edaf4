/*
 * Supplies the partner binding start view model for its fragment, with a navigator set on it.
 * get() resolves the fragment, the view-model factory and the navigator, and null-checks them and
 * the module. It then obtains PartnerBindingStartViewModel through a ViewModelProvider bound to
 * the fragment.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.PartnerBindingStartViewModel;
import ru.syreno.tv.presentation.partners.PartnerBindingStartFragment;

public final class PartnerBindingStartViewModelFactory implements dagger.internal.Factory {
    public final SubscriptionModule module;
    public final javax.inject.Provider<PartnerBindingStartFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public PartnerBindingStartViewModelFactory(SubscriptionModule module, javax.inject.Provider<PartnerBindingStartFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        var module = this.module;
        var fragment = fragmentProvider.get();
        var factory = viewModelFactoryProvider.get();
        var navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The provider hands back the view model already held for this fragment if there is one
        // and uses the factory only to create a missing one.
        BaseBaseViewModel viewModel = new ViewModelProvider(fragment, factory).get(PartnerBindingStartViewModel.class);
        // Set on every call, so a view model reused across get() calls always ends up with the
        // most recently injected navigator.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

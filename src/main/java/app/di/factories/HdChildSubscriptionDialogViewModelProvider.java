/*
 * Yields the HdChildSubscriptionDialogViewModel for an HdChildSubscriptionDialogFragment and
 * attaches the injected navigator to it. The module is only null-checked. The fragment, the
 * ViewModelProvider.Factory and the navigator are fetched from their providers, null-checked by
 * name, and combined through an androidx ViewModelProvider keyed to the fragment.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdChildSubscriptionDialogViewModel;
import ru.syreno.tv.hd.presentation.child.subscription.HdChildSubscriptionDialogFragment;

public final class HdChildSubscriptionDialogViewModelProvider implements dagger.internal.Factory {

    public final ChildSubscriptionModule module;
    public final javax.inject.Provider<HdChildSubscriptionDialogFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public HdChildSubscriptionDialogViewModelProvider(ChildSubscriptionModule module,
                                                      javax.inject.Provider<HdChildSubscriptionDialogFragment> fragmentProvider,
                                                      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
                                                      javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Fails before any view model is touched if the module or any provided value is null, so a bad
     * binding cannot leave a half-configured instance.
     */
    @Override
    public Object get() {
        ChildSubscriptionModule module = this.module;
        HdChildSubscriptionDialogFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The injected factory must be able to build HdChildSubscriptionDialogViewModel, since
        // ViewModelProvider hands it this class whenever the fragment's store holds none.
        BaseBaseViewModel viewModel = new ViewModelProvider(fragment, factory)
                .get(HdChildSubscriptionDialogViewModel.class);
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

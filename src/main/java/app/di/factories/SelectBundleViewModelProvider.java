/*
 * Supplies the SelectBundleViewModel of a SelectBundleFragment with the injected navigator
 * attached. It takes the same PaymentFlowModule and fragment types as ContentDataStoreProvider,
 * which builds a factory, while this class fetches the view model itself. It null-checks the
 * module and the provided values, looks the view model up through the fragment's ViewModelProvider
 * and sets the navigator.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import app.tv.ui.SelectBundleFragment;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.SelectBundleViewModel;

public final class SelectBundleViewModelProvider implements dagger.internal.Factory {

    public final PaymentFlowModule module;
    public final javax.inject.Provider<SelectBundleFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public SelectBundleViewModelProvider(PaymentFlowModule module,
                                         javax.inject.Provider<SelectBundleFragment> fragmentProvider,
                                         javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
                                         javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        PaymentFlowModule module = this.module;
        SelectBundleFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The injected factory is only consulted when the fragment's ViewModelStore has no
        // SelectBundleViewModel yet; later calls get the stored one.
        BaseBaseViewModel viewModel = new ViewModelProvider(fragment, factory)
                .get(SelectBundleViewModel.class);
        // Repeats on every call, so the stored instance ends up with the latest provided
        // navigator.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

/*
 * Retrieves the RefundPurchaseViewModel tied to the injected RefundPurchaseFragment through
 * AndroidX ViewModelProvider and the injected factory. It sets the injected Navigator on the model
 * and returns it, and the module only has to be non-null.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.RefundPurchaseViewModel;
import ui.refund.RefundPurchaseFragment;

public final class RefundPurchaseViewModelFactory2 implements Factory {
    public final RefundPurchaseModule module;

    public final inject.Provider<RefundPurchaseFragment> refundPurchaseFragmentProvider;

    public final inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public final inject.Provider<Navigator> navigatorProvider;

    /**
     * Stores the four arguments without checks; a null provider fails only when get() calls it.
     */
    public RefundPurchaseViewModelFactory2(
            RefundPurchaseModule module,
            inject.Provider<RefundPurchaseFragment> refundPurchaseFragmentProvider,
            inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            inject.Provider<Navigator> navigatorProvider
    ) {
        this.module = module;
        this.refundPurchaseFragmentProvider = refundPurchaseFragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        RefundPurchaseFragment fragment = refundPurchaseFragmentProvider.get();
        ViewModelProvider.Factory factory = viewModelFactoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        // The factory creates a model only when the fragment's ViewModelStore holds no
        // RefundPurchaseViewModel yet; otherwise the stored one is returned.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(RefundPurchaseViewModel.class);
        // Repeated on every call, including for a reused model.
        model.setNavigator(navigator);
        return model;
    }
}

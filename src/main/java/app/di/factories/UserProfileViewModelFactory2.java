/*
 * Obtains the UserProfileAndBalanceViewModel kept for the provided SelectPurchaseOptionFragment
 * through androidx ViewModelProvider. The injected factory creates the model if the fragment's
 * store lacks one. The result is returned after a null check, and no navigator or other value is
 * set on it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import purchase.option.SelectPurchaseOptionFragment;
import dagger.internal.Factory;
import inject.Provider;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;

public final class UserProfileViewModelFactory2 implements Factory {

    public final Provider<ViewModelProvider.Factory> factoryProvider;

    public final Provider<SelectPurchaseOptionFragment> fragmentProvider;

    public final UserProfileModule module;

    public UserProfileViewModelFactory2(UserProfileModule module, Provider<SelectPurchaseOptionFragment> provider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.fragmentProvider = provider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        SelectPurchaseOptionFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        UserProfileAndBalanceViewModel model = new ViewModelProvider(fragment, factory).get(UserProfileAndBalanceViewModel.class);
        // Throws NullPointerException with this message if the lookup yields null; otherwise the
        // same model object is returned.
        Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}

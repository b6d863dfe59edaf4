/*
 * Looks up the UserProfileAndBalanceViewModel for a SelectBundleFragment through the androidx
 * ViewModelProvider, using an injected ViewModelProvider.Factory; the constructor only stores the
 * module and the two providers.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.tv.ui.SelectBundleFragment;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;

public final class UserProfileAndBalanceViewModelFactory3 implements dagger.internal.Factory {
    public final PaymentFlowModule module;

    public final javax.inject.Provider<SelectBundleFragment> fragmentProvider;

    public final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public UserProfileAndBalanceViewModelFactory3(PaymentFlowModule module,
            javax.inject.Provider<SelectBundleFragment> fragmentProvider,
            javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public Object get() {
        // ViewModelProvider stores the view model in the fragment's ViewModelStore, keyed by
        // class. Repeated get calls for the same fragment therefore return the existing instance
        // and use the injected factory only when none exists yet. requireNonNull turns a null
        // result into a NullPointerException carrying the given message.
        return Objects.requireNonNull(new ViewModelProvider(fragmentProvider.get(), viewModelFactoryProvider.get()).get(UserProfileAndBalanceViewModel.class), "Cannot return null from a non-@Nullable @Provides method");
    }
}

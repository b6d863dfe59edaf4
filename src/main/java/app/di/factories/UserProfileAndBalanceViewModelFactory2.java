/*
 * Provides the UserProfileAndBalanceViewModel stored on the promo-code input fragment. get()
 * fetches the fragment and a ViewModelProvider.Factory, then null-checks them and the module. It
 * reads the model through a ViewModelProvider over that fragment, which reuses an existing
 * instance or creates one with the factory. No navigator is set.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;
import ru.syreno.tv.presentation.promocode.InputFilmPromocodeForPurchaseOptionsFragment;

public final class UserProfileAndBalanceViewModelFactory2 implements dagger.internal.Factory {
    public final EmptyModuleB module;
    public final javax.inject.Provider<InputFilmPromocodeForPurchaseOptionsFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public UserProfileAndBalanceViewModelFactory2(EmptyModuleB module, javax.inject.Provider<InputFilmPromocodeForPurchaseOptionsFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        EmptyModuleB emptyModuleB = this.module;
        InputFilmPromocodeForPurchaseOptionsFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Objects.requireNonNull(emptyModuleB);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        // Shares the fragment's ViewModelStore with the promo-code input model but under its own
        // class key, so the two models are separate instances owned by the same fragment.
        UserProfileAndBalanceViewModel viewModel = (UserProfileAndBalanceViewModel) new ViewModelProvider(fragment, factory).get(UserProfileAndBalanceViewModel.class);
        // Throws NullPointerException with the given message if a null model comes back.
        Objects.requireNonNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}

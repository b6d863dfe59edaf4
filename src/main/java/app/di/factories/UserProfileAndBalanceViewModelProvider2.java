/*
 * Fetches the UserProfileAndBalanceViewModel owned by an InputFilmPromocodeFragment, using the
 * injected ViewModelProvider.Factory to create it when the fragment's store has none. Unlike the
 * other providers here it takes no navigator and sets nothing on the result.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;
import ru.syreno.tv.presentation.promocode.InputFilmPromocodeFragment;

public final class UserProfileAndBalanceViewModelProvider2 implements dagger.internal.Factory {

    public final PromocodeInputModule module;
    public final javax.inject.Provider<InputFilmPromocodeFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public UserProfileAndBalanceViewModelProvider2(PromocodeInputModule module,
                                                   javax.inject.Provider<InputFilmPromocodeFragment> fragmentProvider,
                                                   javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * The module, fragment and factory are null-checked before the lookup, so a missing binding
     * fails before any view model is created.
     */
    @Override
    public Object get() {
        PromocodeInputModule module = this.module;
        InputFilmPromocodeFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        UserProfileAndBalanceViewModel viewModel = new ViewModelProvider(fragment, factory)
                .get(UserProfileAndBalanceViewModel.class);
        // Fails with a fixed message if the lookup yields null, so callers of get() never receive
        // null from this provider.
        Objects.requireNonNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}

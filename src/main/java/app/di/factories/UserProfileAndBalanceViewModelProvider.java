/*
 * Dagger factory that fetches the UserProfileAndBalanceViewModel held for a
 * SelectCashbackFragment, creating it through the injected ViewModelProvider.Factory on first use.
 * Unlike the providers that set a navigator, it returns the view model untouched.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.tv.ui.SelectCashbackFragment;
import checks.Checks;
import inject.InstanceSource;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;

public final class UserProfileAndBalanceViewModelProvider implements dagger.internal.Factory {
    public final BindingModule module;

    public final InstanceSource<SelectCashbackFragment> fragment;

    public final InstanceSource<ViewModelProvider.Factory> viewModelFactory;

    public UserProfileAndBalanceViewModelProvider(BindingModule module,
                                                  InstanceSource<SelectCashbackFragment> fragment,
                                                  InstanceSource<ViewModelProvider.Factory> viewModelFactory) {
        this.module = module;
        this.fragment = fragment;
        this.viewModelFactory = viewModelFactory;
    }

    @Override public Object get() {
        BindingModule instanceModule = module;
        SelectCashbackFragment instanceFragment = fragment.get();
        ViewModelProvider.Factory instanceViewModelFactory = viewModelFactory.get();
        Objects.requireNonNull(instanceModule);
        Checks.checkNotNull(instanceFragment, "fragment");
        Checks.checkNotNull(instanceViewModelFactory, "factory");
        // ViewModelProvider.get returns the instance already in the fragment's ViewModelStore when
        // present, so repeated calls share one view model; the outer requireNonNull turns a null
        // result into a NullPointerException carrying the given message.
        return Objects.requireNonNull(new ViewModelProvider(instanceFragment, instanceViewModelFactory).get(UserProfileAndBalanceViewModel.class), "Cannot return null from a non-@Nullable @Provides method");
    }
}

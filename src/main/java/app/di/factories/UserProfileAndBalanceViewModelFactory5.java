/*
 * Supplies the UserProfileAndBalanceViewModel scoped to a ProfileInfoFragment, using the injected
 * ViewModelProvider.Factory when no instance is stored yet. The module, fragment and factory are
 * checked for null before the lookup.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import info.ProfileInfoFragment;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;

import java.util.Objects;

public final class UserProfileAndBalanceViewModelFactory5 implements Factory {
    public final UserProfileModule2 module;
    public final Provider<ProfileInfoFragment> fragmentProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;

    public UserProfileAndBalanceViewModelFactory5(UserProfileModule2 module, Provider<ProfileInfoFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        UserProfileModule2 module = this.module;
        ProfileInfoFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        // Throws NullPointerException when the module is null.
        module.getClass();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // Calls for the same fragment return the stored instance. requireNonNull throws
        // NullPointerException with its message if the lookup yields null.
        return Objects.requireNonNull((new ViewModelProvider(fragment, factory)).get(UserProfileAndBalanceViewModel.class), "Cannot return null from a non-@Nullable @Provides method");
    }
}

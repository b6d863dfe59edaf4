/*
 * Supplies the UserProfileAndBalanceViewModel owned by an InputSubscriptionPromocodeFragment:
 * get() resolves the fragment and a ViewModelProvider.Factory, null-checks them and the module,
 * and fetches the model through the fragment's ViewModelProvider. No navigator is attached, and
 * the result is checked once more before it is returned.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;
import ru.syreno.tv.presentation.subscriptionpromocode.InputSubscriptionPromocodeFragment;
import dagger.internal.Factory;

public final class UserProfileViewModelFactory implements Factory {

    public final PromocodeActivationModule module;

    public final javax.inject.Provider<InputSubscriptionPromocodeFragment> fragmentProvider;

    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public UserProfileViewModelFactory(PromocodeActivationModule module, javax.inject.Provider<InputSubscriptionPromocodeFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        PromocodeActivationModule promocodeActivationModule = this.module;
        InputSubscriptionPromocodeFragment inputSubscriptionPromocodeFragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Objects.requireNonNull(promocodeActivationModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputSubscriptionPromocodeFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        // Keyed by class in the fragment's ViewModelStore, so this model exists beside the
        // InputSubscriptionPromocodeViewModel of the same fragment rather than replacing it.
        UserProfileAndBalanceViewModel viewModelExt = new ViewModelProvider(inputSubscriptionPromocodeFragment, factory).get(UserProfileAndBalanceViewModel.class);

        // A null model throws here with this message instead of reaching the caller.
        Objects.requireNonNull(viewModelExt, "Cannot return null from a non-@Nullable @Provides method");
        return viewModelExt;
    }
}

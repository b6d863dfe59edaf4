/*
 * Supplies the InputSubscriptionPromocodeViewModel for an InputSubscriptionPromocodeFragment:
 * get() resolves the fragment, a ViewModelProvider.Factory and a Navigator, null-checks them along
 * with the module, fetches the model through a ViewModelProvider owned by the fragment and sets
 * the navigator on it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.InputSubscriptionPromocodeViewModel;
import ru.syreno.tv.presentation.subscriptionpromocode.InputSubscriptionPromocodeFragment;
import dagger.internal.Factory;

public final class InputSubscriptionPromocodeViewModelFactory implements Factory {

    public final PromocodeActivationModule module;

    public final javax.inject.Provider<InputSubscriptionPromocodeFragment> fragmentProvider;

    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public final javax.inject.Provider<Navigator> navigatorProvider;

    public InputSubscriptionPromocodeViewModelFactory(PromocodeActivationModule module, javax.inject.Provider<InputSubscriptionPromocodeFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        PromocodeActivationModule promocodeActivationModule = this.module;
        InputSubscriptionPromocodeFragment inputSubscriptionPromocodeFragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        // Every provider has run before these checks; the first null stops the call before any
        // model lookup.
        Objects.requireNonNull(promocodeActivationModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputSubscriptionPromocodeFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The same fragment also owns the UserProfileAndBalanceViewModel fetched by
        // UserProfileViewModelFactory; lookups are keyed by class, so the two models are kept
        // apart in one ViewModelStore.
        InputSubscriptionPromocodeViewModel viewModelExt = new ViewModelProvider(inputSubscriptionPromocodeFragment, factory).get(InputSubscriptionPromocodeViewModel.class);
        // Repeated on each call, so a model reused from the store picks up the navigator of the
        // latest call.
        viewModelExt.setNavigator(navigator);

        return viewModelExt;
    }
}

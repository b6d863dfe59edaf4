/*
 * Supplies the SubscriptionPromocodeErrorViewModel for a SubscriptionPromocodeErrorFragment: get()
 * resolves the fragment, a ViewModelProvider.Factory and a Navigator, null-checks them and the
 * module, fetches the model through a ViewModelProvider owned by the fragment and attaches the
 * navigator.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.SubscriptionPromocodeErrorViewModel;
import ru.syreno.tv.presentation.subscriptionpromocode.error.SubscriptionPromocodeErrorFragment;
import dagger.internal.Factory;

public final class SubscriptionPromocodeErrorViewModelFactory2 implements Factory {

    public final EmptyFactory module;

    public final javax.inject.Provider<SubscriptionPromocodeErrorFragment> fragmentProvider;

    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public final javax.inject.Provider<Navigator> navigatorProvider;

    public SubscriptionPromocodeErrorViewModelFactory2(EmptyFactory module, javax.inject.Provider<SubscriptionPromocodeErrorFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        EmptyFactory emptyFactory = this.module;
        SubscriptionPromocodeErrorFragment subscriptionPromocodeErrorFragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        // The module is used for nothing but this check; the first null among the four values
        // throws and no model is fetched.
        Objects.requireNonNull(emptyFactory);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionPromocodeErrorFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // An existing model in the fragment's ViewModelStore is returned unchanged; only when none
        // exists does the injected factory create one.
        SubscriptionPromocodeErrorViewModel viewModelExt = new ViewModelProvider(subscriptionPromocodeErrorFragment, factory).get(SubscriptionPromocodeErrorViewModel.class);
        // Runs on every call, so a reused model ends up with the navigator resolved on the latest
        // call.
        viewModelExt.setNavigator(navigator);

        return viewModelExt;
    }
}

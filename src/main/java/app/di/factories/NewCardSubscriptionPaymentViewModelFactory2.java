/*
 * Provides the NewCardSubscriptionPaymentViewModel held by a PaymentSource owner. get() fetches
 * the owner and a ViewModelProvider.Factory, then null-checks them and the module. It reads the
 * model through a ViewModelProvider, which returns the owner's stored instance or creates one with
 * the factory. No navigator is attached here.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.tv.ui.PaymentSource;
import ru.syreno.domain.viewmodel.NewCardSubscriptionPaymentViewModel;

public final class NewCardSubscriptionPaymentViewModelFactory2 implements dagger.internal.Factory {
    public final NewCardSubscriptionModule module;
    public final javax.inject.Provider<PaymentSource> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public NewCardSubscriptionPaymentViewModelFactory2(NewCardSubscriptionModule module, javax.inject.Provider<PaymentSource> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        NewCardSubscriptionModule newCardSubscriptionModule = this.module;
        // The PaymentSource is passed to ViewModelProvider as the owner, so its type must be a
        // ViewModelStoreOwner for this code to compile.
        PaymentSource fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Objects.requireNonNull(newCardSubscriptionModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        NewCardSubscriptionPaymentViewModel viewModel = (NewCardSubscriptionPaymentViewModel) new ViewModelProvider(fragment, factory).get(NewCardSubscriptionPaymentViewModel.class);
        // Throws NullPointerException with the given message if a null model comes back from the
        // provider.
        Objects.requireNonNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}

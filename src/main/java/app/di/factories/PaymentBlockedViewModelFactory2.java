/*
 * Supplies the PaymentBlockedViewModel kept for the provided PaymentBlockedFragment2. It fetches
 * the model via androidx ViewModelProvider using the injected factory and passes the injected
 * Navigator to it before returning.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import app.tv.ui.PaymentBlockedFragment2;
import dagger.internal.Factory;
import inject.Provider;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.PaymentBlockedViewModel;

public final class PaymentBlockedViewModelFactory2 implements Factory {

    public final Provider<ViewModelProvider.Factory> factoryProvider;

    public final Provider<PaymentBlockedFragment2> fragmentProvider;

    public final PaymentBlockedModule module;

    public final Provider<Navigator> navigatorProvider;

    public PaymentBlockedViewModelFactory2(PaymentBlockedModule module, Provider<PaymentBlockedFragment2> provider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = provider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        PaymentBlockedFragment2 fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        // factory is consulted only when the fragment's store has no model for this class yet.
        // Otherwise the stored instance comes back unchanged.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(PaymentBlockedViewModel.class);
        // Executed on every get(), so a model returned from the store receives the navigator
        // again.
        model.setNavigator(navigator);
        return model;
    }
}

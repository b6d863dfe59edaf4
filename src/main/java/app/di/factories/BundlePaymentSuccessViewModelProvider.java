/*
 * Supplies the payment success screen's view model to dagger. Each get() resolves the fragment, a
 * ViewModelProvider.Factory and a navigator. It then looks the view model up through androidx
 * ViewModelProvider, scoped to that fragment, and attaches the navigator before returning it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import payment.success.PaymentSuccessFragment;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.BundlePaymentSuccessViewModel;

public final class BundlePaymentSuccessViewModelProvider implements dagger.internal.Factory {
    public final AnalyticsEvents module;
    public final javax.inject.Provider<PaymentSuccessFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public BundlePaymentSuccessViewModelProvider(AnalyticsEvents module,
            javax.inject.Provider<PaymentSuccessFragment> fragmentProvider,
            javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
            javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        PaymentSuccessFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        // All three providers are called before any check. A null from the first one therefore
        // only surfaces after the other two have also been resolved, and the failure message names
        // the parameter.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // ViewModelProvider returns the instance already stored in this fragment's ViewModelStore
        // if one exists, and asks the factory to create one only on the first lookup; the result
        // is held as the base type, where setNavigator is declared.
        BaseBaseViewModel viewModel = (BundlePaymentSuccessViewModel) new ViewModelProvider(fragment, factory).get(BundlePaymentSuccessViewModel.class);
        // The navigator is set on every call, including when an existing view model was returned
        // above, so the view model ends up holding the navigator resolved by the latest call.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

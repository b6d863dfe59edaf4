/*
 * Obtains the SubscriptionPaymentActivityViewModel kept for a SubscriptionPaymentActivity and
 * gives it a navigator. Each get() fetches the activity, a ViewModelProvider.Factory and a
 * Navigator, and checks them and the PriceFormatterContract module for null. ViewModelProvider
 * then returns the instance already in the activity's store or creates one with the factory.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.viewmodel.SubscriptionPaymentActivityViewModel;
import ru.syreno.tv.presentation.payment.SubscriptionPaymentActivity;
import javax.inject.Provider;

public final class SubscriptionPaymentViewModelFactory2 implements Factory {
    public final Provider<SubscriptionPaymentActivity> activityProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;
    public final PriceFormatterContract module;
    public final Provider<Navigator> navigatorProvider;

    public SubscriptionPaymentViewModelFactory2(PriceFormatterContract module, Provider<SubscriptionPaymentActivity> activityProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        PriceFormatterContract module = this.module;
        SubscriptionPaymentActivity activity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The factory runs only when no SubscriptionPaymentActivityViewModel is stored for this
        // activity yet. Otherwise the stored one is returned.
        SubscriptionPaymentActivityViewModel viewModel = (SubscriptionPaymentActivityViewModel) new ViewModelProvider(activity, factory).get(SubscriptionPaymentActivityViewModel.class);
        // Called on every get(), so a reused view model receives the newly fetched navigator each
        // time.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

/*
 * Obtains the SubscriptionPaymentSuccessDialogViewModel kept for a
 * SubscriptionPaymentSuccessDialogActivity and hands it a navigator. Each get() pulls the
 * activity, a ViewModelProvider.Factory and a Navigator from their Providers, and checks them and
 * the SubscriptionPaymentSuccessModule for null. It then asks ViewModelProvider for the view
 * model, which returns the instance already in the activity's store or builds one with the
 * factory.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.viewmodel.SubscriptionPaymentSuccessDialogViewModel;
import ru.syreno.tv.presentation.payment.SubscriptionPaymentSuccessDialogActivity;
import javax.inject.Provider;

public final class SubscriptionPaymentSuccessDialogViewModelFactory2 implements Factory {
    public final Provider<SubscriptionPaymentSuccessDialogActivity> activityProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;
    public final SubscriptionPaymentSuccessModule module;
    public final Provider<Navigator> navigatorProvider;

    public SubscriptionPaymentSuccessDialogViewModelFactory2(SubscriptionPaymentSuccessModule module, Provider<SubscriptionPaymentSuccessDialogActivity> activityProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        SubscriptionPaymentSuccessModule module = this.module;
        SubscriptionPaymentSuccessDialogActivity activity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The factory is consulted only when the store lacks this class, so repeated calls for one
        // activity share a single view model.
        SubscriptionPaymentSuccessDialogViewModel viewModel = (SubscriptionPaymentSuccessDialogViewModel) new ViewModelProvider(activity, factory).get(SubscriptionPaymentSuccessDialogViewModel.class);
        // Runs on each get(), so a shared instance receives the newly fetched navigator every
        // time.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

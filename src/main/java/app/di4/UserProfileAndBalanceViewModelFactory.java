/*
 * Returns the UserProfileAndBalanceViewModel kept for a SubscriptionPaymentSuccessDialogActivity,
 * building it with the injected ViewModelProvider.Factory on first request. get() fetches only the
 * activity and the factory, and checks them and the module for null. It returns the view model
 * with no navigator or other setup.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;
import ru.syreno.tv.presentation.payment.SubscriptionPaymentSuccessDialogActivity;
import javax.inject.Provider;

public final class UserProfileAndBalanceViewModelFactory implements Factory {
    public final Provider<SubscriptionPaymentSuccessDialogActivity> activityProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;
    public final SubscriptionPaymentSuccessModule module;

    public UserProfileAndBalanceViewModelFactory(SubscriptionPaymentSuccessModule module, Provider<SubscriptionPaymentSuccessDialogActivity> activityProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        SubscriptionPaymentSuccessModule module = this.module;
        SubscriptionPaymentSuccessDialogActivity activity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // SubscriptionPaymentSuccessDialogViewModelFactory2 uses the same activity type and
        // module. Its view model and this one sit in the activity's store under different class
        // keys.
        UserProfileAndBalanceViewModel viewModel = new ViewModelProvider(activity, factory).get(UserProfileAndBalanceViewModel.class);
        // Throws NullPointerException with this message on a null result, so get() never returns
        // null.
        Objects.requireNonNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}

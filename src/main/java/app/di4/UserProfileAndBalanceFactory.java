/*
 * Provides the UserProfileAndBalanceViewModel of a SubscriptionPaymentActivity through androidx's
 * ViewModelProvider, using an injected factory that is called only when the activity holds no such
 * model yet.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import java.util.Objects;

import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;
import ru.syreno.tv.presentation.payment.SubscriptionPaymentActivity;

public final class UserProfileAndBalanceFactory implements dagger.internal.Factory {
    public final EmptyHolder module;
    public final Provider<SubscriptionPaymentActivity> activityProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;

    public UserProfileAndBalanceFactory(EmptyHolder module, Provider<SubscriptionPaymentActivity> activityProvider,
            Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        EmptyHolder module = this.module;
        SubscriptionPaymentActivity activity = activityProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        // The module is only null-checked; it plays no part in building the view model.
        Objects.requireNonNull(module);
        // ViewModelProvider stores the model per class in the activity's ViewModelStore, so
        // repeated calls for one activity return the same instance.
        UserProfileAndBalanceViewModel model = new ViewModelProvider(activity, factory)
                .get(UserProfileAndBalanceViewModel.class);
        // Fails fast with this message if a null model comes back.
        Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}

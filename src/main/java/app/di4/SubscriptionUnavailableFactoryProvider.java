/*
 * Returns a new SubscriptionUnavailableViewModelFactory bound to the injected dialog activity on
 * each get(). The module only has to be non-null.
 */
package app.di4;

import java.util.Objects;

import dagger.internal.Factory;
import ru.syreno.tv.presentation.payment.SubscriptionUnavailableDialogActivity;

public final class SubscriptionUnavailableFactoryProvider implements Factory<Object> {
    public final SubscriptionUnavailableModule module;
    public final javax.inject.Provider<SubscriptionUnavailableDialogActivity> activityProvider;

    public SubscriptionUnavailableFactoryProvider(SubscriptionUnavailableModule module, javax.inject.Provider<SubscriptionUnavailableDialogActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        SubscriptionUnavailableModule subscriptionUnavailableModule = this.module;
        SubscriptionUnavailableDialogActivity subscriptionUnavailableDialogActivity = this.activityProvider.get();
        Objects.requireNonNull(subscriptionUnavailableModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionUnavailableDialogActivity, "activity");
        // The activity is the factory's only dependency. The factory reads its intent later, when
        // the view model is created.
        return new SubscriptionUnavailableViewModelFactory(subscriptionUnavailableDialogActivity);
    }
}

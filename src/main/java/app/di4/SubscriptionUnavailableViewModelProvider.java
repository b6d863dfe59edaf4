/*
 * Provides the FilmPurchaseViewModel scoped to the subscription-unavailable dialog activity. It
 * asks a ViewModelProvider over the injected activity and factory for that class. An existing
 * instance in the activity's store is returned without calling the factory again.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.callbacks2.FilmPurchaseViewModel;
import dagger.internal.Factory;
import ru.syreno.tv.presentation.payment.SubscriptionUnavailableDialogActivity;

public final class SubscriptionUnavailableViewModelProvider implements Factory<Object> {
    public final SubscriptionUnavailableModule module;
    public final javax.inject.Provider<SubscriptionUnavailableDialogActivity> activityProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public SubscriptionUnavailableViewModelProvider(SubscriptionUnavailableModule module, javax.inject.Provider<SubscriptionUnavailableDialogActivity> activityProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        SubscriptionUnavailableModule subscriptionUnavailableModule = this.module;
        SubscriptionUnavailableDialogActivity subscriptionUnavailableDialogActivity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Objects.requireNonNull(subscriptionUnavailableModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionUnavailableDialogActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        // This works only if the injected factory can build FilmPurchaseViewModel.
        // SubscriptionUnavailableViewModelFactory builds it from the activity intent.
        FilmPurchaseViewModel filmPurchaseViewModel = new ViewModelProvider(subscriptionUnavailableDialogActivity, factory).get(FilmPurchaseViewModel.class);
        // The non-null check is kept as its own step, so a null from the ViewModelProvider call
        // fails with this message instead of passing null on to the injection graph.
        Objects.requireNonNull(filmPurchaseViewModel, "Cannot return null from a non-@Nullable @Provides method");
        return filmPurchaseViewModel;
    }
}

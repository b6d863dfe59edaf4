/*
 * On each get(), this Dagger factory resolves the activity, the ViewModel factory and the
 * navigator, fetches the activity-scoped ActivateSubscriptionGiftViewModel through
 * ViewModelProvider, and sets the navigator on it before returning it.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;

import providers.Provider;

import ru.syreno.domain.viewmodel.ActivateSubscriptionGiftViewModel;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.tv.presentation.gift.ActivateSubscriptionGiftActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivateSubscriptionGiftFactory implements dagger.internal.Factory {
    public final ActivateGiftPresenterFactory module;
    public final Provider<ActivateSubscriptionGiftActivity> activity;
    public final Provider<ViewModelProvider.Factory> viewModelFactory;
    public final Provider<Navigator> navigator;

    public ActivateSubscriptionGiftFactory(ActivateGiftPresenterFactory module, Provider<ActivateSubscriptionGiftActivity> activity, Provider<ViewModelProvider.Factory> viewModelFactory, Provider<Navigator> navigator) {
        this.module = module;
        this.activity = activity;
        this.viewModelFactory = viewModelFactory;
        this.navigator = navigator;
    }

    @Override
    public Object get() {
        ActivateGiftPresenterFactory module = this.module;
        // All three providers are resolved before any null check, so their side effects happen
        // even when a later check throws.
        ActivateSubscriptionGiftActivity activity = this.activity.get();
        ViewModelProvider.Factory factory = this.viewModelFactory.get();
        Navigator navigator = this.navigator.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // ViewModelProvider keeps the model by class in the activity's ViewModelStore. The
        // factory's create runs only on the first request, and later calls return that same
        // instance.
        BaseBaseViewModel baseBaseViewModel = (ActivateSubscriptionGiftViewModel) new ViewModelProvider(activity, factory).get(ActivateSubscriptionGiftViewModel.class);
        // Because the instance is shared, each get() replaces its navigator with the newest one
        // from the provider.
        baseBaseViewModel.setNavigator(navigator);
        return baseBaseViewModel;
    }
}

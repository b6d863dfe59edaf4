/*
 * Provides the GiftViewModel scoped to GiftActivity and hands it a navigator. Each get() fetches
 * the activity, a ViewModelProvider.Factory and a Navigator, null-checks them and the module, then
 * asks a ViewModelProvider over the activity for the model class. The factory is used only when
 * the activity's store holds no GiftViewModel yet, so repeated calls return the same instance.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.GiftViewModel;
import ru.syreno.tv.presentation.gift.GiftActivity;

public final class GiftViewModelFactory2 implements dagger.internal.Factory {
    public final EmptyModuleD module;
    public final javax.inject.Provider<GiftActivity> activityProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public GiftViewModelFactory2(EmptyModuleD module, javax.inject.Provider<GiftActivity> activityProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        EmptyModuleD emptyModuleD = this.module;
        GiftActivity activity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(emptyModuleD);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The owner is the activity rather than a fragment, so every caller within that activity
        // gets one shared instance for as long as the activity's ViewModelStore lives.
        GiftViewModel viewModel = (GiftViewModel) new ViewModelProvider(activity, factory).get(GiftViewModel.class);
        // Runs on every get(), even when the provider returned a model it had already stored, so
        // the latest navigator replaces any earlier one.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

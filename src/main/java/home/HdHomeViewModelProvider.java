/*
 * Dagger factory that gets the home view model through a ViewModelProvider scoped to the activity.
 * Repeated get calls within one activity's ViewModelStore return the same instance, which the
 * injected factory creates on first use. The navigator is attached after retrieval on every call.
 */
package home;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import connect2.HdModule;

import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdHomeViewModel;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;

public final class HdHomeViewModelProvider implements dagger.internal.Factory {
    public final HdModule module;
    public final javax.inject.Provider<HdHomeActivity> activityProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public HdHomeViewModelProvider(HdModule hdModule, javax.inject.Provider<HdHomeActivity> activityProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = hdModule;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        HdModule hdModule = this.module;
        HdHomeActivity hdHomeActivity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(hdModule);
        Intrinsics.checkNotNullParameter(hdHomeActivity, "activity");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // ViewModelProvider checks the activity's store first and calls factory.create only when
        // no HdHomeViewModel is stored yet.
        BaseBaseViewModel baseViewModel = new ViewModelProvider(hdHomeActivity, factory).get(HdHomeViewModel.class);
        HdHomeViewModel hdHomeViewModel = (HdHomeViewModel) baseViewModel;
        // Runs on every get, so a retained view model receives the current navigator rather than
        // keeping an earlier one.
        hdHomeViewModel.setNavigator(navigator);
        return hdHomeViewModel;
    }
}

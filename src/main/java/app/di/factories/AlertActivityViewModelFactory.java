/*
 * Supplies the AlertViewModel for an AlertActivity: get() pulls the activity, a
 * ViewModelProvider.Factory and a Navigator from their providers, null-checks the module and all
 * three values, then looks the model up through a ViewModelProvider owned by the activity and
 * attaches the navigator before returning it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.AlertViewModel;
import ru.syreno.tv.presentation.alert.AlertActivity;
import dagger.internal.Factory;

public final class AlertActivityViewModelFactory implements Factory {

    public final AlertFragmentDependencies module;

    public final javax.inject.Provider<AlertActivity> activityProvider;

    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public final javax.inject.Provider<Navigator> navigatorProvider;

    public AlertActivityViewModelFactory(AlertFragmentDependencies module, javax.inject.Provider<AlertActivity> activityProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Because ViewModelProvider keeps the model in the activity's ViewModelStore, a second call
     * with the same activity returns the same AlertViewModel and only sets the navigator again.
     */
    @Override
    public Object get() {
        AlertFragmentDependencies alertFragmentDependencies = this.module;
        AlertActivity alertActivity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        // All three providers have already been called by this point; the first null found here
        // throws, before any model is looked up.
        Objects.requireNonNull(alertFragmentDependencies);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        AlertViewModel viewModelExt = new ViewModelProvider(alertActivity, factory).get(AlertViewModel.class);
        viewModelExt.setNavigator(navigator);

        return viewModelExt;
    }
}

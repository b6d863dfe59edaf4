/*
 * Provides the activity-scoped HdSelectUserSubprofileViewModel. A ViewModelProvider over the
 * injected activity and factory returns the existing instance or creates one, and the injected
 * navigator is attached before the view model is returned.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import dagger.internal.Factory;
import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdSelectUserSubprofileViewModel;
import ru.syreno.tv.hd.presentation.auth.HdSelectUserSubprofileActivity;

public final class HdSelectUserSubprofileViewModelProvider implements Factory<Object> {
    public final HdSelectUserSubprofileModule module;
    public final javax.inject.Provider<HdSelectUserSubprofileActivity> activityProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public HdSelectUserSubprofileViewModelProvider(HdSelectUserSubprofileModule module, javax.inject.Provider<HdSelectUserSubprofileActivity> activityProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        HdSelectUserSubprofileModule hdSelectUserSubprofileModule = this.module;
        HdSelectUserSubprofileActivity hdSelectUserSubprofileActivity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(hdSelectUserSubprofileModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdSelectUserSubprofileActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The cast to HdSelectUserSubprofileViewModel only narrows the declared type, because
        // get() is already typed by the class argument. The injected factory must be able to
        // create that class; otherwise creation is left to whatever fallback the factory has.
        BaseBaseViewModel hdSelectUserSubprofileViewModel = (HdSelectUserSubprofileViewModel) new ViewModelProvider(hdSelectUserSubprofileActivity, factory).get(HdSelectUserSubprofileViewModel.class);
        // This runs on every get(), so the retained view model always carries the most recently
        // provided navigator.
        hdSelectUserSubprofileViewModel.setNavigator(navigator);
        return hdSelectUserSubprofileViewModel;
    }
}

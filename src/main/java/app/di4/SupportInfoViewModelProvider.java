/*
 * Returns the support info screen's SupportInfoViewModel scoped to its SupportInfoActivity, with a
 * navigator set on it. get() null-checks the module, activity, factory and navigator, then lets a
 * ViewModelProvider bound to the activity create or reuse the view model.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.SupportInfoViewModel;
import ru.syreno.tv.presentation.user.SupportInfoActivity;

public final class SupportInfoViewModelProvider implements Factory {
    public final javax.inject.Provider<SupportInfoActivity> activityProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final SupportInfoModule module;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public SupportInfoViewModelProvider(SupportInfoModule supportInfoModule, javax.inject.Provider<SupportInfoActivity> provider, javax.inject.Provider<ViewModelProvider.Factory> provider2, javax.inject.Provider<Navigator> provider3) {
        this.module = supportInfoModule;
        this.activityProvider = provider;
        this.factoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    @Override
    public Object get() {
        SupportInfoModule supportInfoModule = this.module;
        SupportInfoActivity supportInfoActivity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(supportInfoModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(supportInfoActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The injected factory runs only when the activity's ViewModelStore holds no
        // SupportInfoViewModel; later calls for the same activity get the stored instance.
        BaseBaseViewModel supportInfoViewModel = (SupportInfoViewModel) new ViewModelProvider(supportInfoActivity, factory).get(SupportInfoViewModel.class);
        // setNavigator runs on every get(), so a reused view model has its navigator replaced by
        // the newly injected one.
        supportInfoViewModel.setNavigator(navigator);
        return supportInfoViewModel;
    }
}

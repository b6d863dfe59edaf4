/*
 * Returns the NPS dialog's NpsDialogViewModel scoped to its NpsDialogActivity, with a navigator
 * attached. get() resolves the activity, the factory and the navigator, null-checks them along
 * with the module, then lets a ViewModelProvider bound to the activity produce or reuse the view
 * model.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.NpsDialogViewModel;
import ru.syreno.tv.presentation.nps.dialog.NpsDialogActivity;

public final class NpsDialogViewModelProvider implements Factory {
    public final javax.inject.Provider<NpsDialogActivity> activityProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    /**
     * Held for the null check in get(); no member of it is used.
     */
    public final NpsDialogModule module;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public NpsDialogViewModelProvider(NpsDialogModule npsDialogModule, javax.inject.Provider<NpsDialogActivity> provider, javax.inject.Provider<ViewModelProvider.Factory> provider2, javax.inject.Provider<Navigator> provider3) {
        this.module = npsDialogModule;
        this.activityProvider = provider;
        this.factoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    @Override
    public Object get() {
        NpsDialogModule npsDialogModule = this.module;
        NpsDialogActivity npsDialogActivity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(npsDialogModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npsDialogActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The factory is invoked only when the activity's ViewModelStore has no NpsDialogViewModel
        // yet; otherwise the stored instance is returned.
        BaseBaseViewModel npsDialogViewModel = (NpsDialogViewModel) new ViewModelProvider(npsDialogActivity, factory).get(NpsDialogViewModel.class);
        // This is called on every get(), so a reused view model gets the latest navigator.
        npsDialogViewModel.setNavigator(navigator);
        return npsDialogViewModel;
    }
}

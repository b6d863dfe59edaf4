/*
 * Fetches the success dialog's FilmPaymentSuccessDialogViewModel scoped to its activity and
 * attaches a navigator to it. get() resolves the activity, a ViewModelProvider.Factory and a
 * Navigator, null-checks them along with the module, then asks a ViewModelProvider bound to the
 * activity for the view model.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.FilmPaymentSuccessDialogViewModel;
import ru.syreno.tv.presentation.payment.FilmPaymentSuccessDialogActivity;

public final class FilmPaymentSuccessDialogViewModelProvider implements Factory {
    public final javax.inject.Provider<FilmPaymentSuccessDialogActivity> activityProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final FilmPaymentSuccessModule module;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public FilmPaymentSuccessDialogViewModelProvider(FilmPaymentSuccessModule filmPaymentSuccessModule, javax.inject.Provider<FilmPaymentSuccessDialogActivity> provider, javax.inject.Provider<ViewModelProvider.Factory> provider2, javax.inject.Provider<Navigator> provider3) {
        this.module = filmPaymentSuccessModule;
        this.activityProvider = provider;
        this.factoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    @Override
    public Object get() {
        FilmPaymentSuccessModule filmPaymentSuccessModule = this.module;
        FilmPaymentSuccessDialogActivity filmPaymentSuccessDialogActivity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(filmPaymentSuccessModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmPaymentSuccessDialogActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // ViewModelProvider.get returns the instance already held in the activity's ViewModelStore
        // for this class and calls the factory only when none exists. Repeated get() calls on one
        // activity therefore share one view model.
        BaseBaseViewModel filmPaymentSuccessDialogViewModel = (FilmPaymentSuccessDialogViewModel) new ViewModelProvider(filmPaymentSuccessDialogActivity, factory).get(FilmPaymentSuccessDialogViewModel.class);
        // This runs on every get(), including when the view model is reused, so the last injected
        // navigator replaces any earlier one.
        filmPaymentSuccessDialogViewModel.setNavigator(navigator);
        return filmPaymentSuccessDialogViewModel;
    }
}

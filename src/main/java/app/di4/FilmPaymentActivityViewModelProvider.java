/*
 * Provides the activity-scoped FilmPaymentActivityViewModel. It asks a ViewModelProvider built
 * over the injected activity and factory for that class, then attaches the injected navigator
 * before returning the view model.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import dagger.internal.Factory;
import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.FilmPaymentActivityViewModel;
import ru.syreno.tv.presentation.payment.FilmPaymentActivity;

public final class FilmPaymentActivityViewModelProvider implements Factory<Object> {
    public final FilmPaymentModule module;
    public final javax.inject.Provider<FilmPaymentActivity> activityProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public FilmPaymentActivityViewModelProvider(FilmPaymentModule module, javax.inject.Provider<FilmPaymentActivity> activityProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        FilmPaymentModule filmPaymentModule = this.module;
        FilmPaymentActivity filmPaymentActivity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(filmPaymentModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmPaymentActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // ViewModelProvider returns the instance already held in the activity's ViewModelStore
        // when there is one. The injected factory is used only the first time, so a different
        // factory on later calls has no effect.
        BaseBaseViewModel filmPaymentActivityViewModel = (FilmPaymentActivityViewModel) new ViewModelProvider(filmPaymentActivity, factory).get(FilmPaymentActivityViewModel.class);
        // This runs on every get(), so each call replaces the navigator on the same retained view
        // model instance.
        filmPaymentActivityViewModel.setNavigator(navigator);
        return filmPaymentActivityViewModel;
    }
}

/*
 * Provides the UserProfileAndBalanceViewModel scoped to the film payment activity. A
 * ViewModelProvider over the injected activity and factory returns the stored instance or creates
 * one, and no navigator is attached.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;
import ru.syreno.tv.presentation.payment.FilmPaymentActivity;

public final class UserProfileAndBalanceViewModelProvider implements Factory<Object> {
    public final FilmPaymentModule module;
    public final javax.inject.Provider<FilmPaymentActivity> activityProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public UserProfileAndBalanceViewModelProvider(FilmPaymentModule module, javax.inject.Provider<FilmPaymentActivity> activityProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        FilmPaymentModule filmPaymentModule = this.module;
        FilmPaymentActivity filmPaymentActivity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Objects.requireNonNull(filmPaymentModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmPaymentActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        // This shares the activity, factory and module with FilmPaymentActivityViewModelProvider.
        // The two view models live in the same ViewModelStore under different class keys, so each
        // activity holds one instance of each.
        UserProfileAndBalanceViewModel userProfileAndBalanceViewModel = new ViewModelProvider(filmPaymentActivity, factory).get(UserProfileAndBalanceViewModel.class);
        // A null result fails here with this message instead of being returned.
        Objects.requireNonNull(userProfileAndBalanceViewModel, "Cannot return null from a non-@Nullable @Provides method");
        return userProfileAndBalanceViewModel;
    }
}

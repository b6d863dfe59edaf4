/*
 * Provides the UserProfileAndBalanceViewModel scoped to the payment success dialog's activity,
 * using the injected ViewModelProvider.Factory. Unlike the dialog's own view model provider, it
 * sets no navigator and adds a final non-null check on the result.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;
import ru.syreno.tv.presentation.payment.FilmPaymentSuccessDialogActivity;

public final class UserProfileAndBalanceViewModelProvider2 implements Factory {
    public final javax.inject.Provider<FilmPaymentSuccessDialogActivity> activityProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final FilmPaymentSuccessModule module;

    public UserProfileAndBalanceViewModelProvider2(FilmPaymentSuccessModule filmPaymentSuccessModule, javax.inject.Provider<FilmPaymentSuccessDialogActivity> provider, javax.inject.Provider<ViewModelProvider.Factory> provider2) {
        this.module = filmPaymentSuccessModule;
        this.activityProvider = provider;
        this.factoryProvider = provider2;
    }

    @Override
    public Object get() {
        FilmPaymentSuccessModule filmPaymentSuccessModule = this.module;
        FilmPaymentSuccessDialogActivity filmPaymentSuccessDialogActivity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        // A null module throws NullPointerException before the activity and factory checks run.
        Objects.requireNonNull(filmPaymentSuccessModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmPaymentSuccessDialogActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        // The view model is stored in the success dialog activity's ViewModelStore, so it is
        // shared with anything else that requests this class from the same activity.
        UserProfileAndBalanceViewModel userProfileAndBalanceViewModel = new ViewModelProvider(filmPaymentSuccessDialogActivity, factory).get(UserProfileAndBalanceViewModel.class);
        // Throws NullPointerException with this message if ViewModelProvider.get returned null.
        Objects.requireNonNull(userProfileAndBalanceViewModel, "Cannot return null from a non-@Nullable @Provides method");
        return userProfileAndBalanceViewModel;
    }
}

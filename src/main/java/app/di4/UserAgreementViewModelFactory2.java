/*
 * Obtains the UserAgreementViewModel kept for a UserAgreementActivity and hands it a navigator.
 * Each get() pulls the activity, a ViewModelProvider.Factory and a Navigator, and checks them and
 * the EmptyModule for null. It then lets ViewModelProvider return the instance in the activity's
 * store or build one with the factory.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.viewmodel.UserAgreementViewModel;
import ru.syreno.tv.presentation.user.UserAgreementActivity;
import javax.inject.Provider;

public final class UserAgreementViewModelFactory2 implements Factory {
    public final Provider<UserAgreementActivity> activityProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;
    public final EmptyModule module;
    public final Provider<Navigator> navigatorProvider;

    public UserAgreementViewModelFactory2(EmptyModule module, Provider<UserAgreementActivity> activityProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        EmptyModule module = this.module;
        UserAgreementActivity activity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The factory is used only while the activity's store holds no UserAgreementViewModel.
        // Later calls share that one instance.
        UserAgreementViewModel viewModel = (UserAgreementViewModel) new ViewModelProvider(activity, factory).get(UserAgreementViewModel.class);
        // Repeated on every get(), so a shared instance is given the newly fetched navigator each
        // time.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

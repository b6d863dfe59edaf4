/*
 * Returns the PassportAuthViewModel kept in an AuthActivity's view model store. It is created
 * through the supplied ViewModelProvider.Factory the first time, and each call also assigns the
 * Navigator from its provider.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import di.Provider;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.PassportAuthViewModel;
import ru.syreno.tv.presentation.auth.AuthActivity;

public final class PassportAuthFactory implements Factory {
    public final AuthPresenterFactory module;
    public final Provider<AuthActivity> activityProvider;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Provider<Navigator> navigatorProvider;

    public PassportAuthFactory(
            AuthPresenterFactory authPresenterFactory,
            Provider<AuthActivity> provider,
            Provider<ViewModelProvider.Factory> provider2,
            Provider<Navigator> provider3) {
        this.module = authPresenterFactory;
        this.activityProvider = provider;
        this.viewModelFactoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    /**
     * The factory from the provider is consulted only when the activity's store holds no
     * PassportAuthViewModel yet. The navigator is set on every call, even on an existing instance.
     */
    @Override
    public Object get() {
        AuthActivity authActivity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.viewModelFactoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();

        BaseBaseViewModel viewModel = new ViewModelProvider(authActivity, factory)
                .get(PassportAuthViewModel.class);
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

/*
 * Gets the SportTeamViewModel kept by the injected SportTeamFragment through AndroidX
 * ViewModelProvider and the injected factory, then sets the injected Navigator on it. It uses the
 * same module type as SportTeamPresenterFactory and, like that class, only null-checks the module.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.SportTeamViewModel;
import ru.syreno.tv.presentation.sport.SportTeamFragment;

public final class SportTeamViewModelFactory2 implements Factory {
    public final SportTeamModule module;

    public final inject.Provider<SportTeamFragment> sportTeamFragmentProvider;

    public final inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public final inject.Provider<Navigator> navigatorProvider;

    public SportTeamViewModelFactory2(
            SportTeamModule module,
            inject.Provider<SportTeamFragment> sportTeamFragmentProvider,
            inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.sportTeamFragmentProvider = sportTeamFragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        SportTeamFragment fragment = sportTeamFragmentProvider.get();
        ViewModelProvider.Factory factory = viewModelFactoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        // Follows the provider calls, so a null module throws only after they have run.
        Objects.requireNonNull(module);
        // A ViewModel already stored for this class on the fragment is returned as is; otherwise
        // the factory creates one.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(SportTeamViewModel.class);
        model.setNavigator(navigator);
        return model;
    }
}

/*
 * Fetches the PlayerSettingsViewModel for a PlayerSettingsFragment and gives it a Navigator. get()
 * resolves the fragment, a view model factory and the navigator, checks them, then uses a
 * fragment-scoped ViewModelProvider so an existing instance is reused. Its ProvidersPlaceholderTwo
 * module type is shared with PlayerSettingsPresenterFactory.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import checks.Checks;
import inject.InstanceProvider;
import player.settings.PlayerSettingsFragment;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.PlayerSettingsViewModel;

public final class PlayerSettingsViewModelFactory2 implements dagger.internal.Factory {
    public final ProvidersPlaceholderTwo module;
    public final InstanceProvider<PlayerSettingsFragment> fragmentProvider;
    public final InstanceProvider<ViewModelProvider.Factory> factoryProvider;
    public final InstanceProvider<Navigator> navigatorProvider;

    public PlayerSettingsViewModelFactory2(
            ProvidersPlaceholderTwo module,
            InstanceProvider<PlayerSettingsFragment> fragmentProvider,
            InstanceProvider<ViewModelProvider.Factory> factoryProvider,
            InstanceProvider<Navigator> navigatorProvider
    ) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        ProvidersPlaceholderTwo module = this.module;
        PlayerSettingsFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        Checks.checkNotNullParameter(fragment, "fragment");
        Checks.checkNotNullParameter(factory, "factory");
        Checks.checkNotNullParameter(navigator, "navigator");
        // The injected factory runs only when the fragment's ViewModelStore holds no
        // PlayerSettingsViewModel yet; otherwise the stored one is returned.
        BaseBaseViewModel model = (BaseBaseViewModel) new ViewModelProvider(fragment, factory).get(PlayerSettingsViewModel.class);
        // Called on each get(), so the navigator on a reused instance is always the one from the
        // most recent call.
        model.setNavigator(navigator);
        return model;
    }
}

/*
 * Looks up the HdMusicPaywallViewModel for an HdMusicPaywallFragment and attaches a Navigator to
 * it. get() resolves the fragment, a view model factory and the navigator, checks the module and
 * all three, then asks a fragment-scoped ViewModelProvider for the view model. Its
 * ProvidersPlaceholder module type is the same one MusicPaywallStateFactory holds.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import checks.Checks;
import inject.InstanceProvider;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.music.HdMusicPaywallViewModel;
import ru.syreno.tv.hd.presentation.music.HdMusicPaywallFragment;

public final class HdMusicPaywallViewModelFactory2 implements dagger.internal.Factory {
    public final ProvidersPlaceholder module;
    public final InstanceProvider<HdMusicPaywallFragment> fragmentProvider;
    public final InstanceProvider<ViewModelProvider.Factory> factoryProvider;
    public final InstanceProvider<Navigator> navigatorProvider;

    public HdMusicPaywallViewModelFactory2(
            ProvidersPlaceholder module,
            InstanceProvider<HdMusicPaywallFragment> fragmentProvider,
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
        ProvidersPlaceholder module = this.module;
        HdMusicPaywallFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        Checks.checkNotNullParameter(fragment, "fragment");
        Checks.checkNotNullParameter(factory, "factory");
        Checks.checkNotNullParameter(navigator, "navigator");
        // Returns the instance already stored for this fragment if there is one; otherwise the
        // injected factory creates it. The result is cast to BaseBaseViewModel to reach
        // setNavigator.
        BaseBaseViewModel model = (BaseBaseViewModel) new ViewModelProvider(fragment, factory).get(HdMusicPaywallViewModel.class);
        // Set on each call, overwriting any navigator given to the same instance earlier.
        model.setNavigator(navigator);
        return model;
    }
}

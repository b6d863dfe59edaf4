/*
 * Returns the HdUserProfileViewModel tied to an HdUserProfileFragment, after giving it a
 * Navigator. get() reads the fragment, a view model factory and the navigator from providers and
 * checks them. It then obtains the view model through a ViewModelProvider over the fragment, so an
 * existing instance is reused and a new one is made only when absent.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import checks.Checks;
import inject.InstanceProvider;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdUserProfileViewModel;
import ru.syreno.tv.hd.presentation.user.HdUserProfileFragment;

public final class HdUserProfileViewModelFactory2 implements dagger.internal.Factory {
    public final HdUserProfileModule module;
    public final InstanceProvider<HdUserProfileFragment> fragmentProvider;
    public final InstanceProvider<ViewModelProvider.Factory> factoryProvider;
    public final InstanceProvider<Navigator> navigatorProvider;

    public HdUserProfileViewModelFactory2(
            HdUserProfileModule module,
            InstanceProvider<HdUserProfileFragment> fragmentProvider,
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
        HdUserProfileModule module = this.module;
        HdUserProfileFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        Checks.checkNotNullParameter(fragment, "fragment");
        Checks.checkNotNullParameter(factory, "factory");
        Checks.checkNotNullParameter(navigator, "navigator");
        // The fragment is the ViewModelStoreOwner here, so the instance lives as long as that
        // fragment's store. The injected factory builds it only on first request.
        BaseBaseViewModel model = (BaseBaseViewModel) new ViewModelProvider(fragment, factory).get(HdUserProfileViewModel.class);
        // Reapplied on every get(), so the latest navigator replaces any earlier one on a reused
        // instance.
        model.setNavigator(navigator);
        return model;
    }
}

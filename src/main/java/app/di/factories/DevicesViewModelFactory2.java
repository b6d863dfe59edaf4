/*
 * Gets the devices screen's DevicesViewModel from the fragment's own view-model store and gives it
 * a navigator. get() resolves the fragment, the ViewModelProvider.Factory and the Navigator, then
 * null-checks them and the module. It then lets ViewModelProvider either return the model already
 * stored for that fragment or create one through the factory.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.DevicesViewModel;
import ru.syreno.tv.presentation.device.DevicesFragment;

public final class DevicesViewModelFactory2 implements Factory {

    public final DevicesModule module;
    public final javax.inject.Provider<DevicesFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public DevicesViewModelFactory2(DevicesModule module, javax.inject.Provider<DevicesFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        DevicesModule devicesModule = this.module;
        DevicesFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.viewModelFactoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(devicesModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The store is keyed by class, so repeated get() calls for the same fragment return the
        // same model, and setNavigator below runs on it again each time; the call goes through the
        // BaseBaseViewModel type.
        BaseBaseViewModel devicesViewModel = (DevicesViewModel) new ViewModelProvider(fragment, factory).get(DevicesViewModel.class);
        devicesViewModel.setNavigator(navigator);
        return devicesViewModel;
    }
}

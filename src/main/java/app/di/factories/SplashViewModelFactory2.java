/*
 * Supplies the SplashViewModel scoped to a SplashFragment and gives it a Navigator. get() reads
 * the fragment, a ViewModelProvider.Factory and the navigator, null-checks them and the
 * EmptyModule2 instance, and asks androidx ViewModelProvider for the model.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.SplashViewModel;
import ru.syreno.tv.presentation.splash.SplashFragment;

public final class SplashViewModelFactory2 implements dagger.internal.Factory {
    public final EmptyModule2 module;
    public final javax.inject.Provider<SplashFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public SplashViewModelFactory2(EmptyModule2 module, javax.inject.Provider<SplashFragment> provider, javax.inject.Provider<ViewModelProvider.Factory> provider2, javax.inject.Provider<Navigator> provider3) {
        this.module = module;
        this.fragmentProvider = provider;
        this.factoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    @Override
    public Object get() {
        EmptyModule2 instance = this.module;
        SplashFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(instance);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The model already stored for this fragment and class is returned if present, and factory
        // is used only to create the first one. factoryProvider is read on every call regardless.
        BaseBaseViewModel viewModel = (SplashViewModel) new ViewModelProvider(fragment, factory).get(SplashViewModel.class);
        // Runs on every get(), so a model that is returned again receives the navigator from the
        // latest call.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

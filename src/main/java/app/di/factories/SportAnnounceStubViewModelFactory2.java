/*
 * Provides the SportAnnounceStubViewModel for a SportAnnounceStubFragment and attaches a
 * navigator. get() fetches the fragment, the factory and the navigator, then null-checks them and
 * the module. It reads the model through a ViewModelProvider over the fragment, creating it with
 * the supplied factory only if the fragment's store has none yet.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.SportAnnounceStubViewModel;
import ru.syreno.tv.presentation.sport.SportAnnounceStubFragment;

public final class SportAnnounceStubViewModelFactory2 implements dagger.internal.Factory {
    public final EmptyModuleC module;
    public final javax.inject.Provider<SportAnnounceStubFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public SportAnnounceStubViewModelFactory2(EmptyModuleC module, javax.inject.Provider<SportAnnounceStubFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        EmptyModuleC emptyModuleC = this.module;
        SportAnnounceStubFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(emptyModuleC);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The model lives in the fragment's ViewModelStore, so the activity and other fragments do
        // not share this instance.
        SportAnnounceStubViewModel viewModel = (SportAnnounceStubViewModel) new ViewModelProvider(fragment, factory).get(SportAnnounceStubViewModel.class);
        // Called on each get(), so a reused model has its navigator replaced by the one just
        // provided.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

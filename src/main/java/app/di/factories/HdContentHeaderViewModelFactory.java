/*
 * Supplies an HdContentHeaderViewModel for a DeprecatedHdFilmographyFragment, using the same
 * module type, fragment type and dependency set as DeprecatedHdFilmographyViewModelFactory2 but
 * asking for a different model class. get() resolves the fragment, a ViewModelProvider.Factory and
 * a Navigator, null-checks them and the module, fetches the model from the fragment's
 * ViewModelProvider and attaches the navigator.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel;
import ru.syreno.tv.hd.presentation.filmography.DeprecatedHdFilmographyFragment;
import dagger.internal.Factory;

public final class HdContentHeaderViewModelFactory implements Factory {
    public final DeprecatedHdFilmographyModule module;

    public final javax.inject.Provider<DeprecatedHdFilmographyFragment> fragmentProvider;

    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public final javax.inject.Provider<Navigator> navigatorProvider;

    public HdContentHeaderViewModelFactory(DeprecatedHdFilmographyModule module, javax.inject.Provider<DeprecatedHdFilmographyFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        DeprecatedHdFilmographyModule deprecatedHdFilmographyModule = this.module;
        DeprecatedHdFilmographyFragment deprecatedHdFilmographyFragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(deprecatedHdFilmographyModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deprecatedHdFilmographyFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // Lookup is keyed by class within the fragment's ViewModelStore, so this model and the
        // filmography model can live side by side in one fragment, each created at most once per
        // store.
        HdContentHeaderViewModel viewModelExt = new ViewModelProvider(deprecatedHdFilmographyFragment, factory).get(HdContentHeaderViewModel.class);
        // Set on every call, so a model reused from the store takes the navigator from this call.
        viewModelExt.setNavigator(navigator);

        return viewModelExt;
    }
}

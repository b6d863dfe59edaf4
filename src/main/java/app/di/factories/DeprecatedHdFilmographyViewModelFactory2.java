/*
 * Supplies the DeprecatedHdFilmographyViewModel for a DeprecatedHdFilmographyFragment: get() takes
 * the fragment, a ViewModelProvider.Factory and a Navigator from their providers, null-checks them
 * and the module, fetches the model through a ViewModelProvider owned by the fragment and sets the
 * navigator on it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.filmography.DeprecatedHdFilmographyViewModel;
import ru.syreno.tv.hd.presentation.filmography.DeprecatedHdFilmographyFragment;
import dagger.internal.Factory;

public final class DeprecatedHdFilmographyViewModelFactory2 implements Factory {

    public final DeprecatedHdFilmographyModule module;

    public final javax.inject.Provider<DeprecatedHdFilmographyFragment> fragmentProvider;

    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public final javax.inject.Provider<Navigator> navigatorProvider;

    public DeprecatedHdFilmographyViewModelFactory2(DeprecatedHdFilmographyModule module, javax.inject.Provider<DeprecatedHdFilmographyFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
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
        // With the fragment as owner, a model already in its ViewModelStore is returned instead of
        // a new one; the factory is used only when none exists yet.
        // HdContentHeaderViewModelFactory uses the same fragment type but a different class, so
        // the two models stay separate.
        DeprecatedHdFilmographyViewModel viewModelExt = new ViewModelProvider(deprecatedHdFilmographyFragment, factory).get(DeprecatedHdFilmographyViewModel.class);

        // Runs on every call, so a reused model takes the navigator supplied last.
        viewModelExt.setNavigator(navigator);
        return viewModelExt;
    }
}

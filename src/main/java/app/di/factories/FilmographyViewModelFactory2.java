/*
 * Supplies the FilmographyViewModel scoped to a FilmographyFragment and gives it a Navigator.
 * get() reads the fragment, a ViewModelProvider.Factory and the navigator, null-checks them and
 * the module, and asks androidx ViewModelProvider for the model.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.filmography.FilmographyViewModel;
import ru.syreno.tv.hd.presentation.filmography.FilmographyFragment;

public final class FilmographyViewModelFactory2 implements dagger.internal.Factory {
    public final FilmographyModule module;
    public final javax.inject.Provider<FilmographyFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public FilmographyViewModelFactory2(FilmographyModule module, javax.inject.Provider<FilmographyFragment> provider, javax.inject.Provider<ViewModelProvider.Factory> provider2, javax.inject.Provider<Navigator> provider3) {
        this.module = module;
        this.fragmentProvider = provider;
        this.factoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    @Override
    public Object get() {
        FilmographyModule instance = this.module;
        FilmographyFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(instance);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // ViewModelProvider returns the model already stored for this fragment and class if there
        // is one. It calls factory only when none exists, so repeated get() calls on one fragment
        // return the same instance, even though factoryProvider is read every time.
        BaseBaseViewModel viewModel = (FilmographyViewModel) new ViewModelProvider(fragment, factory).get(FilmographyViewModel.class);
        // Runs on every get(), so a reused model ends up with the navigator from the latest call.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

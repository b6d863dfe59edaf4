/*
 * Supplies the NewCardFilmPaymentViewModel scoped to a MovieCardFragment and gives it a Navigator.
 * get() reads the fragment, a ViewModelProvider.Factory and the navigator, null-checks them and
 * the module, and asks androidx ViewModelProvider for the model.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import app.tv.ui.MovieCardFragment;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.NewCardFilmPaymentViewModel;

public final class NewCardFilmPaymentViewModelFactory2 implements dagger.internal.Factory {
    public final NewCardFilmPaymentModule module;
    public final javax.inject.Provider<MovieCardFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public NewCardFilmPaymentViewModelFactory2(NewCardFilmPaymentModule module, javax.inject.Provider<MovieCardFragment> provider, javax.inject.Provider<ViewModelProvider.Factory> provider2, javax.inject.Provider<Navigator> provider3) {
        this.module = module;
        this.fragmentProvider = provider;
        this.factoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    @Override
    public Object get() {
        NewCardFilmPaymentModule instance = this.module;
        MovieCardFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(instance);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // ViewModelProvider returns the model already stored for this fragment and class if there
        // is one, and creates it through factory only when none exists. So repeated get() calls on
        // one fragment give the same instance.
        BaseBaseViewModel viewModel = (NewCardFilmPaymentViewModel) new ViewModelProvider(fragment, factory).get(NewCardFilmPaymentViewModel.class);
        // Runs on every get(), so a model that is reused gets the navigator from the latest call.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

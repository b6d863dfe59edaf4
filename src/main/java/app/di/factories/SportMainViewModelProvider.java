/*
 * Supplies the sport main screen's view model to dagger. get() resolves the sport fragment, a view
 * model factory and a navigator, and looks the view model up in the fragment's ViewModelStore. It
 * attaches the navigator before returning it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.SportMainViewModel;
import ru.syreno.tv.presentation.sport.SportMainFragment;

public final class SportMainViewModelProvider implements dagger.internal.Factory {
    public final SportMainModule module;
    public final javax.inject.Provider<SportMainFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public SportMainViewModelProvider(SportMainModule module,
            javax.inject.Provider<SportMainFragment> fragmentProvider,
            javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
            javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        SportMainFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        // The three values are checked only after all three providers have run; a null is reported
        // with its parameter name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The factory is consulted only when no SportMainViewModel is stored for this fragment
        // yet; otherwise the stored instance comes back unchanged apart from the navigator set
        // next.
        BaseBaseViewModel viewModel = (SportMainViewModel) new ViewModelProvider(fragment, factory).get(SportMainViewModel.class);
        // Because this runs on every get(), a reused view model is given the navigator resolved in
        // this call, replacing any earlier one.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

/*
 * Supplies the HdBackgroundTrailerPlayerViewModel owned by an HdHomePageSelectionWindowFragment,
 * wired to the injected navigator. get() null-checks the module and the three provided values. It
 * looks the view model up through the fragment's ViewModelProvider with the injected factory, then
 * sets the navigator before returning it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.tv.hd.presentation.selectionwindow.HdHomePageSelectionWindowFragment;
import ru.syreno.tv.viewmodel.HdBackgroundTrailerPlayerViewModel;

public final class HdBackgroundTrailerPlayerViewModelProvider implements dagger.internal.Factory {

    public final HdHomePageModule module;
    public final javax.inject.Provider<HdHomePageSelectionWindowFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public HdBackgroundTrailerPlayerViewModelProvider(HdHomePageModule module,
                                                      javax.inject.Provider<HdHomePageSelectionWindowFragment> fragmentProvider,
                                                      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
                                                      javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        HdHomePageModule module = this.module;
        HdHomePageSelectionWindowFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // ViewModelProvider returns the instance already kept in the fragment's ViewModelStore for
        // this class, and only asks the factory to create one when none is stored yet.
        BaseBaseViewModel viewModel = new ViewModelProvider(fragment, factory)
                .get(HdBackgroundTrailerPlayerViewModel.class);
        // Runs on every call, so a repeated get() on the same fragment reuses the stored view
        // model and overwrites its navigator with the newly provided one.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}

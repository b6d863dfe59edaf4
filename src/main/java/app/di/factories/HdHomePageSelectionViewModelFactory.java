/*
 * Supplies an HdContentHeaderViewModel scoped to an HdHomePageSelectionWindowFragment. It is the
 * same view model class the favorites header factory provides, but this instance lives in the
 * selection window fragment's own store. get() resolves the fragment, factory and navigator,
 * checks each, fetches or creates the view model and attaches the navigator.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel;
import ru.syreno.tv.hd.presentation.selectionwindow.HdHomePageSelectionWindowFragment;

public final class HdHomePageSelectionViewModelFactory implements Factory {
    public final HdHomePageModule module;
    public final Provider<HdHomePageSelectionWindowFragment> fragmentProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;
    public final Provider<Navigator> navigatorProvider;

    public HdHomePageSelectionViewModelFactory(HdHomePageModule module, Provider<HdHomePageSelectionWindowFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        HdHomePageModule module = this.module;
        HdHomePageSelectionWindowFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The view model comes from the fragment's ViewModelStore. The factory is consulted only
        // when no HdContentHeaderViewModel is stored there yet.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(HdContentHeaderViewModel.class);
        // setNavigator runs on every get() call, including when an existing instance is returned.
        model.setNavigator(navigator);
        return model;
    }
}

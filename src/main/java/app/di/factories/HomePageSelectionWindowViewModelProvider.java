/*
 * Dagger factory that yields the HdHomePageSelectionWindowViewModel for an
 * HdHomePageSelectionWindowFragment, after giving it the injected Navigator. get() reads the
 * fragment, the view model factory and the navigator from their sources, rejects nulls, and looks
 * the view model up through an AndroidX ViewModelProvider owned by that fragment.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import checks.Checks;
import inject.InstanceSource;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;
import ru.syreno.tv.hd.presentation.selectionwindow.HdHomePageSelectionWindowFragment;

public final class HomePageSelectionWindowViewModelProvider implements dagger.internal.Factory {
    public final HdHomePageModule module;

    public final InstanceSource<HdHomePageSelectionWindowFragment> fragment;

    public final InstanceSource<ViewModelProvider.Factory> viewModelFactory;

    public final InstanceSource<Navigator> navigator;

    public HomePageSelectionWindowViewModelProvider(HdHomePageModule module,
                                                    InstanceSource<HdHomePageSelectionWindowFragment> fragment,
                                                    InstanceSource<ViewModelProvider.Factory> viewModelFactory,
                                                    InstanceSource<Navigator> navigator) {
        this.module = module;
        this.fragment = fragment;
        this.viewModelFactory = viewModelFactory;
        this.navigator = navigator;
    }

    @Override public Object get() {
        HdHomePageModule instanceModule = module;
        HdHomePageSelectionWindowFragment instanceFragment = fragment.get();
        ViewModelProvider.Factory instanceViewModelFactory = viewModelFactory.get();
        Navigator instanceNavigator = navigator.get();
        Objects.requireNonNull(instanceModule);
        Checks.checkNotNull(instanceFragment, "fragment");
        Checks.checkNotNull(instanceViewModelFactory, "factory");
        Checks.checkNotNull(instanceNavigator, "navigator");
        // The view model is keyed by its class in the fragment's ViewModelStore: the first request
        // creates it through instanceViewModelFactory, and later requests on the same fragment
        // return that stored instance.
        HdHomePageSelectionWindowViewModel viewModel = new ViewModelProvider(instanceFragment, instanceViewModelFactory).get(HdHomePageSelectionWindowViewModel.class);
        // Applied after lookup, so both a new and a stored view model leave get() holding the
        // navigator just resolved.
        viewModel.setNavigator(instanceNavigator);
        return viewModel;
    }
}

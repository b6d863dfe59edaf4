/*
 * Dagger factory that supplies the HdContentHeaderViewModel scoped to an HdSelectionWindowFragment
 * and wires a Navigator into it. Every get() resolves the three sources first, then runs the null
 * checks, then asks an AndroidX ViewModelProvider built on the fragment and the injected factory
 * for the view model.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import checks.Checks;
import inject.InstanceSource;
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel;
import ru.syreno.tv.hd.presentation.selectionwindow.HdSelectionWindowFragment;

public final class ContentHeaderViewModelProvider implements dagger.internal.Factory {
    public final PromocodeModule module;

    public final InstanceSource<HdSelectionWindowFragment> fragment;

    public final InstanceSource<ViewModelProvider.Factory> viewModelFactory;

    public final InstanceSource<Navigator> navigator;

    public ContentHeaderViewModelProvider(PromocodeModule module,
                                          InstanceSource<HdSelectionWindowFragment> fragment,
                                          InstanceSource<ViewModelProvider.Factory> viewModelFactory,
                                          InstanceSource<Navigator> navigator) {
        this.module = module;
        this.fragment = fragment;
        this.viewModelFactory = viewModelFactory;
        this.navigator = navigator;
    }

    @Override public Object get() {
        PromocodeModule instanceModule = module;
        // All sources are queried before any check, so a source that throws stops the call before
        // the null checks are reached.
        HdSelectionWindowFragment instanceFragment = fragment.get();
        ViewModelProvider.Factory instanceViewModelFactory = viewModelFactory.get();
        Navigator instanceNavigator = navigator.get();
        Objects.requireNonNull(instanceModule);
        Checks.checkNotNull(instanceFragment, "fragment");
        Checks.checkNotNull(instanceViewModelFactory, "factory");
        Checks.checkNotNull(instanceNavigator, "navigator");
        HdContentHeaderViewModel viewModel = new ViewModelProvider(instanceFragment, instanceViewModelFactory).get(HdContentHeaderViewModel.class);
        // The provider can return an instance created earlier for the same fragment, so this call
        // replaces whatever navigator that instance held.
        viewModel.setNavigator(instanceNavigator);
        return viewModel;
    }
}

/*
 * Dagger factory that gives an EmptySportStubFragment its SportEmptyStubViewModel with the
 * injected Navigator set. Each get() resolves the fragment, the ViewModelProvider.Factory and the
 * navigator, null-checks them together with the module, then obtains the view model from an
 * AndroidX ViewModelProvider tied to the fragment.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import app.sport2.EmptySportStubFragment;
import checks.Checks;
import inject.InstanceSource;
import ru.syreno.domain.viewmodel.SportEmptyStubViewModel;

public final class SportEmptyStubViewModelProvider implements dagger.internal.Factory {
    public final StubModule2 module;

    public final InstanceSource<EmptySportStubFragment> fragment;

    public final InstanceSource<ViewModelProvider.Factory> viewModelFactory;

    public final InstanceSource<Navigator> navigator;

    public SportEmptyStubViewModelProvider(StubModule2 module,
                                           InstanceSource<EmptySportStubFragment> fragment,
                                           InstanceSource<ViewModelProvider.Factory> viewModelFactory,
                                           InstanceSource<Navigator> navigator) {
        this.module = module;
        this.fragment = fragment;
        this.viewModelFactory = viewModelFactory;
        this.navigator = navigator;
    }

    @Override public Object get() {
        StubModule2 instanceModule = module;
        EmptySportStubFragment instanceFragment = fragment.get();
        ViewModelProvider.Factory instanceViewModelFactory = viewModelFactory.get();
        Navigator instanceNavigator = navigator.get();
        Objects.requireNonNull(instanceModule);
        Checks.checkNotNull(instanceFragment, "fragment");
        Checks.checkNotNull(instanceViewModelFactory, "factory");
        Checks.checkNotNull(instanceNavigator, "navigator");
        // A view model already held for this fragment is returned as is; the factory runs only
        // when the fragment has none yet.
        SportEmptyStubViewModel viewModel = new ViewModelProvider(instanceFragment, instanceViewModelFactory).get(SportEmptyStubViewModel.class);
        // Done on each call, so the stored view model carries the most recently resolved
        // navigator.
        viewModel.setNavigator(instanceNavigator);
        return viewModel;
    }
}

/*
 * Dagger factory that hands out the HdBackgroundTrailerPlayerViewModel belonging to an
 * HdContentCardFragment, with a Navigator attached. get() resolves the fragment, the
 * ViewModelProvider.Factory and the navigator, checks each against null, then looks the view model
 * up by class through an AndroidX ViewModelProvider.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import checks.Checks;
import inject.InstanceSource;
import ru.syreno.tv.hd.presentation.content.HdContentCardFragment;
import ru.syreno.tv.viewmodel.HdBackgroundTrailerPlayerViewModel;

public final class BackgroundTrailerPlayerViewModelProvider implements dagger.internal.Factory {
  public final BackgroundTrailerModule module;

  public final InstanceSource<HdContentCardFragment> fragment;

  public final InstanceSource<ViewModelProvider.Factory> viewModelFactory;

  public final InstanceSource<Navigator> navigator;

  public BackgroundTrailerPlayerViewModelProvider(BackgroundTrailerModule module,
      InstanceSource<HdContentCardFragment> fragment, InstanceSource<ViewModelProvider.Factory> viewModelFactory,
      InstanceSource<Navigator> navigator) {
    this.module = module;
    this.fragment = fragment;
    this.viewModelFactory = viewModelFactory;
    this.navigator = navigator;
  }

  @Override
  public Object get() {
    BackgroundTrailerModule instanceModule = module;
    HdContentCardFragment instanceFragment = fragment.get();
    ViewModelProvider.Factory instanceViewModelFactory = viewModelFactory.get();
    Navigator instanceNavigator = navigator.get();
    Objects.requireNonNull(instanceModule);
    Checks.checkNotNull(instanceFragment, "fragment");
    Checks.checkNotNull(instanceViewModelFactory, "factory");
    Checks.checkNotNull(instanceNavigator, "navigator");
    // The provider reuses a view model already stored for this fragment and calls the factory only
    // when none exists, so repeated get() calls on one fragment return one object.
    HdBackgroundTrailerPlayerViewModel viewModel = new ViewModelProvider(instanceFragment, instanceViewModelFactory).get(HdBackgroundTrailerPlayerViewModel.class);
    // Set on every call, so a reused view model ends up with the navigator from the latest get().
    viewModel.setNavigator(instanceNavigator);
    return viewModel;
  }
}

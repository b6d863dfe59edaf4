/*
 * Provides the full-screen music deep-dive view model tied to its fragment and attaches a
 * navigator to it. The fragment serves as the ViewModelStoreOwner. The injected
 * ViewModelProvider.Factory is used only when the fragment's store has no instance yet.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import tv.player.MusicDeepdiveFullscreenFragment;
import inject.ValueProvider;
import ru.syreno.domain.viewmodel.MusicDeepdiveFullScreenViewModel;

public final class MusicDeepdiveFullScreenViewModelFactory2 implements Factory {
  public final MusicDeepdiveModule module;

  public final ValueProvider<MusicDeepdiveFullscreenFragment> fragment;

  public final ValueProvider<ViewModelProvider.Factory> factory;

  public final ValueProvider<Navigator> navigator;

  public MusicDeepdiveFullScreenViewModelFactory2(MusicDeepdiveModule module,
      ValueProvider<MusicDeepdiveFullscreenFragment> fragment,
      ValueProvider<ViewModelProvider.Factory> factory, ValueProvider<Navigator> navigator) {
    this.module = module;
    this.fragment = fragment;
    this.factory = factory;
    this.navigator = navigator;
  }

  @Override
  public Object get() {
    MusicDeepdiveFullscreenFragment owner = fragment.get();
    ViewModelProvider.Factory viewModelFactory = factory.get();
    Navigator screenNavigator = navigator.get();
    // The lookup is keyed by class, so a fragment holds at most one such view model under the
    // default key, and later calls get that same object back.
    MusicDeepdiveFullScreenViewModel viewModel = new ViewModelProvider(owner, viewModelFactory)
        .get(MusicDeepdiveFullScreenViewModel.class);
    // This runs on every get(), so a reused view model has its navigator overwritten with the
    // current one.
    viewModel.setNavigator(screenNavigator);
    return viewModel;
  }
}

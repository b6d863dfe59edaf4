/*
 * Provides the voice-recognition view model owned by the suggest fragment and gives it a
 * navigator. It uses the same fragment and module types as HdSuggestFactory.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import inject.ValueProvider;
import ru.syreno.domain.viewmodel.VoiceRecognitionViewModel;
import ru.syreno.tv.hd.presentation.suggest.HdSuggestFragment;

public final class VoiceRecognitionViewModelFactory implements Factory {
  public final HdSuggestModule module;

  public final ValueProvider<HdSuggestFragment> fragment;

  public final ValueProvider<ViewModelProvider.Factory> factory;

  public final ValueProvider<Navigator> navigator;

  public VoiceRecognitionViewModelFactory(HdSuggestModule module,
      ValueProvider<HdSuggestFragment> fragment, ValueProvider<ViewModelProvider.Factory> factory,
      ValueProvider<Navigator> navigator) {
    this.module = module;
    this.fragment = fragment;
    this.factory = factory;
    this.navigator = navigator;
  }

  @Override
  public Object get() {
    HdSuggestFragment owner = fragment.get();
    ViewModelProvider.Factory viewModelFactory = factory.get();
    Navigator screenNavigator = navigator.get();
    // The suggest fragment's store is the owner, so the view model lasts as long as that store and
    // is returned again on later calls.
    VoiceRecognitionViewModel viewModel = new ViewModelProvider(owner, viewModelFactory)
        .get(VoiceRecognitionViewModel.class);
    // The navigator is applied again on every call, replacing whatever navigator a reused instance
    // held.
    viewModel.setNavigator(screenNavigator);
    return viewModel;
  }
}

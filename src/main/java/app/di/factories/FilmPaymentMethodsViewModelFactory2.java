/*
 * Provides the payment-methods view model scoped to its fragment and then gives it a navigator.
 * get() builds a ViewModelProvider over the fragment with the injected factory and asks it for
 * FilmPaymentMethodsViewModel.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import inject.ValueProvider;
import ru.syreno.domain.viewmodel.FilmPaymentMethodsViewModel;
import app.tv.ui.FilmPaymentMethodsFragment;

public final class FilmPaymentMethodsViewModelFactory2 implements Factory {
  public final FilmPaymentMethodsModule module;

  public final ValueProvider<FilmPaymentMethodsFragment> fragment;

  public final ValueProvider<ViewModelProvider.Factory> factory;

  public final ValueProvider<Navigator> navigator;

  public FilmPaymentMethodsViewModelFactory2(FilmPaymentMethodsModule module,
      ValueProvider<FilmPaymentMethodsFragment> fragment,
      ValueProvider<ViewModelProvider.Factory> factory, ValueProvider<Navigator> navigator) {
    this.module = module;
    this.fragment = fragment;
    this.factory = factory;
    this.navigator = navigator;
  }

  @Override
  public Object get() {
    FilmPaymentMethodsFragment owner = fragment.get();
    ViewModelProvider.Factory viewModelFactory = factory.get();
    Navigator screenNavigator = navigator.get();
    // ViewModelProvider returns the instance already stored for this fragment if there is one, so
    // repeated get() calls can yield the same view model. The factory runs only when none is
    // stored.
    FilmPaymentMethodsViewModel viewModel = new ViewModelProvider(owner, viewModelFactory)
        .get(FilmPaymentMethodsViewModel.class);
    // This runs on every call, even when a stored instance is reused, so the latest navigator
    // replaces any earlier one.
    viewModel.setNavigator(screenNavigator);
    return viewModel;
  }
}

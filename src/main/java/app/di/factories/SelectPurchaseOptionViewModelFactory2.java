/*
 * Hands out the select-purchase-option view model owned by its fragment and wires a navigator into
 * it. get() looks the view model up through a ViewModelProvider built on the fragment and the
 * injected factory, so the factory runs only when the fragment's store holds none yet.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import inject.ValueProvider;
import purchase.option.SelectPurchaseOptionFragment;
import ru.syreno.domain.viewmodel.SelectPurchaseOptionViewModel;

public final class SelectPurchaseOptionViewModelFactory2 implements Factory {
  public final UserProfileModule module;

  public final ValueProvider<SelectPurchaseOptionFragment> fragment;

  public final ValueProvider<ViewModelProvider.Factory> factory;

  public final ValueProvider<Navigator> navigator;

  public SelectPurchaseOptionViewModelFactory2(UserProfileModule module,
      ValueProvider<SelectPurchaseOptionFragment> fragment,
      ValueProvider<ViewModelProvider.Factory> factory, ValueProvider<Navigator> navigator) {
    this.module = module;
    this.fragment = fragment;
    this.factory = factory;
    this.navigator = navigator;
  }

  @Override
  public Object get() {
    SelectPurchaseOptionFragment owner = fragment.get();
    ViewModelProvider.Factory viewModelFactory = factory.get();
    Navigator screenNavigator = navigator.get();
    SelectPurchaseOptionViewModel viewModel = new ViewModelProvider(owner, viewModelFactory)
        .get(SelectPurchaseOptionViewModel.class);
    // This is called on every get(), after the lookup, so the navigator reaches both freshly
    // created and reused instances.
    viewModel.setNavigator(screenNavigator);
    return viewModel;
  }
}

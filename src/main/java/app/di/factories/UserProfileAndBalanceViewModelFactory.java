/*
 * Provides the user-profile-and-balance view model held by the payment-success fragment. It is
 * looked up through a ViewModelProvider over that fragment with the injected factory. Unlike its
 * sibling providers, it sets no navigator.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import dagger.internal.Factory;
import inject.ValueProvider;
import payment.success.PaymentSuccessFragment;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;

public final class UserProfileAndBalanceViewModelFactory implements Factory {
  public final UserProfileAndBalanceModule module;

  public final ValueProvider<PaymentSuccessFragment> fragment;

  public final ValueProvider<ViewModelProvider.Factory> factory;

  public UserProfileAndBalanceViewModelFactory(UserProfileAndBalanceModule module,
      ValueProvider<PaymentSuccessFragment> fragment,
      ValueProvider<ViewModelProvider.Factory> factory) {
    this.module = module;
    this.fragment = fragment;
    this.factory = factory;
  }

  @Override
  public Object get() {
    PaymentSuccessFragment owner = fragment.get();
    ViewModelProvider.Factory viewModelFactory = factory.get();
    UserProfileAndBalanceViewModel viewModel = new ViewModelProvider(owner, viewModelFactory)
        .get(UserProfileAndBalanceViewModel.class);
    // A null result fails at once with a NullPointerException carrying this message, so callers
    // never receive null from this provider.
    Objects.requireNonNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }
}

/*
 * Creates the view-model factory for the blocked-payment screen. On every call, get() resolves the
 * fragment, the stub settings source and the navigator, in that order, and passes them in the same
 * order to a new PaymentBlockedViewModelFactory.
 */
package app.di.factories;

import app.android.res.Navigator;
import dagger.internal.Factory;
import inject.ValueProvider;
import app.tv.ui.PaymentBlockedFragment2;
import app.sources.EngineSource;

public final class PaymentBlockedStubFactory implements Factory {
  public final PaymentBlockedModule module;

  public final ValueProvider<PaymentBlockedFragment2> fragment;

  public final ValueProvider<EngineSource> paymentBlockedStubSettingsProvider;

  public final ValueProvider<Navigator> navigator;

  public PaymentBlockedStubFactory(PaymentBlockedModule module,
      ValueProvider<PaymentBlockedFragment2> fragment,
      ValueProvider<EngineSource> paymentBlockedStubSettingsProvider, ValueProvider<Navigator> navigator) {
    this.module = module;
    this.fragment = fragment;
    this.paymentBlockedStubSettingsProvider = paymentBlockedStubSettingsProvider;
    this.navigator = navigator;
  }

  @Override
  public Object get() {
    PaymentBlockedFragment2 blockedFragment = fragment.get();
    EngineSource stubSettings = paymentBlockedStubSettingsProvider.get();
    Navigator screenNavigator = navigator.get();
    // This returns a factory object, not a view model, so no ViewModelStore lookup or reuse
    // happens here.
    return new PaymentBlockedViewModelFactory(blockedFragment, stubSettings, screenNavigator);
  }
}

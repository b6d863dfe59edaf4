package view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleProvider implements LifecycleOwner {
  public final ml.a_2 lifecycleProvider;

  @Override
  public final Lifecycle getLifecycle() {
    ml.a_2 provider = lifecycleProvider;
    Intrinsics.checkNotNullParameter(provider, "$tmp0");
    // The provider is invoked on every call, never cached; a non-Lifecycle result throws
    // ClassCastException.
    return (Lifecycle) provider.invoke();
  }

  public LifecycleProvider(ml.a_2 lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }
}

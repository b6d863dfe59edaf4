/*
 * Adapts a Kotlin Function0 to LifecycleOwner by calling the function on every getLifecycle()
 * request, so callers get whatever Lifecycle it returns at that moment.
 */
package view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleProvider implements LifecycleOwner {
  public final kotlin.jvm.functions.Function0 lifecycleProvider;

  @Override
  public final Lifecycle getLifecycle() {
    kotlin.jvm.functions.Function0 provider = lifecycleProvider;
    // A null function throws here; the result is cast to Lifecycle without a check.
    Intrinsics.checkNotNullParameter(provider, "$tmp0");
    return (Lifecycle) provider.invoke();
  }

  public LifecycleProvider(kotlin.jvm.functions.Function0 lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }
}

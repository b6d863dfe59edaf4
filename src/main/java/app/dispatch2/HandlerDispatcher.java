/*
 * Base for main-thread coroutine dispatchers that also schedule delayed work. Timeouts reuse the
 * default implementation from Delay, while subclasses supply the dispatching.
 */
package app.dispatch2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {

  public HandlerDispatcher() {
  }

  @Override
  public DisposableHandle invokeOnTimeout(
      final long timeMillis,
      final Runnable block,
      final CoroutineContext context) {
    // Forwarded to Delay.DefaultImpls instead of a handler-specific timer, so a subclass must
    // override this to change timeout handling.
    return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
  }

  /**
   * Takes a marker argument only, and its empty body works the same as the no-argument
   * constructor.
   */
  public HandlerDispatcher(final DefaultConstructorMarker marker) {
  }

}

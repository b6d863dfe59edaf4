package app.dispatch2;

import kotlin.coroutines.CoroutineContext;

import coroutines.BaseDispatcher;
import coroutines.DelayScheduler;
import coroutines.Disposable;
import compare.DefaultConstructorMarker;

public abstract class HandlerDispatcher extends BaseDispatcher implements DelayScheduler {

  public HandlerDispatcher() {
  }

  @Override
  public Disposable invokeOnTimeout(
      final long timeMillis,
      final Runnable block,
      final CoroutineContext context) {
    // Timeouts use the DelayScheduler default instead of posting to a handler; subclasses can
    // override this.
    return DelayScheduler.DefaultImpls.invokeOnTimeout(timeMillis, block, context);
  }

  /**
   * The marker is ignored; this behaves the same as the no-argument constructor.
   */
  public HandlerDispatcher(final DefaultConstructorMarker marker) {
  }

}

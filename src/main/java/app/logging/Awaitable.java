/*
 * Contract for work that is started, reports a boolean result to a callback, and is disposed.
 */
package app.logging;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface Awaitable {
    void dispose();

    boolean awaitResult(final Function1<? super Boolean, Unit> callback);

    void onStart();
}

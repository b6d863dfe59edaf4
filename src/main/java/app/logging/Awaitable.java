package app.logging;

import kotlin.Unit;

import app.functions.l_2;

/**
 * Takes a result callback and has separate start and dispose steps.
 */
public interface Awaitable {
    void dispose();

    boolean awaitResult(final l_2<? super Boolean, Unit> callback);

    void onStart();
}

package app.logging;

import cl.f_2;

import app.functions.l_2;

/**
 * Takes a result callback and has separate start and dispose steps.
 */
public interface Awaitable {
    void dispose();

    boolean awaitResult(final l_2<? super Boolean, f_2> callback);

    void onStart();
}

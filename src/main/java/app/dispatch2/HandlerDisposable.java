/*
 * Pairs a HandlerContext with a posted Runnable so that the posting can later be withdrawn through
 * the Disposable interface.
 */
package app.dispatch2;

import kotlinx.coroutines.android.HandlerContext;

import coroutines.Disposable;

public final class HandlerDisposable implements Disposable {
    public final HandlerContext handler;
    public final Runnable block;

    public HandlerDisposable(HandlerContext handler, Runnable block) {
        this.handler = handler;
        this.block = block;
    }

    // Cancels the pending block on the context's handler.
    @Override
    public final void dispose() {
        // Removes every pending post of this exact Runnable instance; if it already ran or was
        // never posted, nothing happens.
        this.handler.handler.removeCallbacks(this.block);
    }
}

/*
 * Adapts a Function0 action to Runnable and keeps an int mode beside it; run calls invoke once and
 * discards any result.
 */
package app.util.callback;

import app.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final int mode;
    public final Function0 action;

    public InvokeRunnable(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    // Every mode runs the wrapped action.
    public final void run() {
        switch (this.mode) {
            case 0:
                action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
    }
}

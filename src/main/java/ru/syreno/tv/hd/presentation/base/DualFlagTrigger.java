/*
 * Runs a callback once both readiness flags have been signalled, in either order. Firing clears
 * only the first flag, so after the second has been seen each later onFirstReady fires the
 * callback again.
 */
package ru.syreno.tv.hd.presentation.base;

public final class DualFlagTrigger {
    public boolean firstReady;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onReady;
    public boolean secondReady;

    public DualFlagTrigger(kotlin.jvm.functions.Function0<kotlin.Unit> onReady) {
        this.onReady = onReady;
    }

    public final void runIfReady() {
        if (this.firstReady && this.secondReady) {
            this.firstReady = false;
            this.onReady.invoke();
        }
    }

    public final void onSecondReady() {
        this.secondReady = true;
        runIfReady();
    }

    public final void onFirstReady() {
        this.firstReady = true;
        runIfReady();
    }
}

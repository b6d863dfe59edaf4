/*
 * Holds two empty functions: doNothing calls noOp, and neither has any effect.
 */
package app.disposable;

public final class NoOpsKt {
    public static final void doNothing() {
        NoOpsKt.noOp();
    }

    public static final void noOp() {
    }
}

/*
 * Adapts two Kotlin function values into a LongPressDetector.Listener, invoking the matching
 * function for each callback.
 */
package ui.longpress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LambdaListener implements LongPressDetector.Listener {
    public final Function0<Unit> longPressAction;
    public final Function0<Unit> shortPressAction;

    /**
     * The short-press action comes first in the parameter list, although the fields are declared
     * long-press first.
     */
    public LambdaListener(Function0<Unit> shortPressAction, Function0<Unit> longPressAction) {
        this.shortPressAction = shortPressAction;
        this.longPressAction = longPressAction;
    }

    @Override
    public void onShortPress() {
        this.shortPressAction.invoke();
    }

    @Override
    public void onLongPress() {
        this.longPressAction.invoke();
    }
}

package ui.longpress;

import core.NoResult;
import functions.Action;

public final class LambdaListener implements LongPressDetector.Listener {
    public final Action<NoResult> longPressAction;
    public final Action<NoResult> shortPressAction;

    /**
     * Takes the short-press action first and the long-press action second, the reverse of the
     * field order.
     */
    public LambdaListener(Action<NoResult> shortPressAction, Action<NoResult> longPressAction) {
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

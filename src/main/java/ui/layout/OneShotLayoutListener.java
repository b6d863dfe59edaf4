/*
 * Layout-change listener that runs an action, passing itself to it. With repeat false, the action
 * runs on the first layout change and the listener then removes itself from the view. With repeat
 * true, fired is never set, so the action runs on every layout change and the listener stays
 * attached.
 */
package ui.layout;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneShotLayoutListener implements View.OnLayoutChangeListener {
    public final Function1<OneShotLayoutListener, Unit> action;
    public boolean fired;
    public final boolean repeat;

    public OneShotLayoutListener(boolean repeat, Function1<? super OneShotLayoutListener, Unit> action) {
        this.repeat = repeat;
        this.action = (Function1<OneShotLayoutListener, Unit>) action;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!this.fired) {
            this.action.invoke(this);
        }
        if (!this.repeat) {
            this.fired = true;
        }
        // A null view skips removal; fired stays true, so later calls do not run the action again.
        if (this.fired && view != null) {
            view.removeOnLayoutChangeListener(this);
        }
    }

    // Default-arguments constructor: bit 0 of defaults means repeat was omitted and is false
    public OneShotLayoutListener(boolean repeat, Function1 action, int defaults) {
        // Example: defaults 1 forces repeat to false whatever was passed; defaults 0 keeps the
        // passed value.
        repeat = (1 & defaults) != 0 ? false : repeat;

        this.repeat = repeat;
        this.action = action;
    }
}

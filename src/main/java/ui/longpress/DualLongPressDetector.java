/*
 * Routes D-pad left and right key events to two separate LongPressDetectors, one for each
 * direction, so each side tracks its own press state and listener.
 */
package ui.longpress;

import android.view.KeyEvent;

public final class DualLongPressDetector {
    public final LongPressDetector firstDetector;
    public final LongPressDetector secondDetector;

    public DualLongPressDetector(LongPressDetector.Listener firstListener, LongPressDetector.Listener secondListener) {
        // The 100 passed here becomes the repeat interval in milliseconds between onLongPress
        // calls once a hold passes the long-press timeout.
        this.firstDetector = new LongPressDetector(firstListener, 100);
        this.secondDetector = new LongPressDetector(secondListener, 100);
    }

    // Left goes to the first detector and right to the second; other keys are not consumed.
    public final boolean onKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            firstDetector.onKeyEvent(event);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            secondDetector.onKeyEvent(event);
            return true;
        }
        return false;
    }
}

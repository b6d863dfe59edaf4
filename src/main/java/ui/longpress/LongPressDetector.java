/*
 * Turns raw key down and up events for one key into short and long presses. A key down schedules
 * message 1 after the system long-press timeout; LongPressCallback handles that message on the
 * main looper, sets isLongPress and repeats onLongPress. The key up reports the final press and
 * calls reset, which cancels any pending messages. After a long press, the listener therefore gets
 * one more onLongPress on release.
 */
package ui.longpress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class LongPressDetector {
    /**
     * The system long-press timeout is read once, when the class loads.
     */
    public static final long LONG_PRESS_TIMEOUT = ((long) ViewConfiguration.getLongPressTimeout());
    public final Handler handler;
    public boolean isLongPress;
    public boolean isPressed;
    public final Listener listener;

    public LongPressDetector(Listener listener, long delayMs) {
        this.listener = listener;
        // The handler runs on the main looper, so every listener callback from it runs on the main
        // thread.
        this.handler = new Handler(Looper.getMainLooper(), new LongPressCallback(this, delayMs));
    }

    // Key down arms the long-press message; key up reports a short or a long press.
    public final void onKeyEvent(KeyEvent event) {
        switch (event.getAction()) {
            // Action 0 is a key down. Auto-repeated downs while the key is held are ignored by the
            // isPressed guard, so the timer is not re-armed.
            case 0:
                if (!this.isPressed) {
                    this.isPressed = true;
                    this.isLongPress = false;
                    long timeoutMs = LONG_PRESS_TIMEOUT;
                    this.handler.removeMessages(1);
                    Handler handler = this.handler;
                    handler.sendMessageDelayed(Message.obtain(handler, 1), timeoutMs);
                    return;
                }
                return;
            // Action 1 is a key up. An up with no earlier down is ignored.
            case 1:
                if (this.isPressed) {
                    if (this.isLongPress) {
                        this.listener.onLongPress();
                    } else {
                        this.listener.onShortPress();
                    }
                    reset();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Clears both flags and removes every queued message, which stops further repeated long
     * presses.
     */
    public final void reset() {
        this.isPressed = false;
        this.isLongPress = false;
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    public interface Listener {
        int DEFAULT = defaultValue();

        static int defaultValue() {
            return 0;
        }

        void onLongPress();

        void onShortPress();
    }
}

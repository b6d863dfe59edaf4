/*
 * Handles the delayed messages that a LongPressDetector posts to its handler. It marks the
 * detector as long-pressed, notifies its listener and re-posts the message to produce repeated
 * long presses.
 */
package ui.longpress;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

public final class LongPressCallback implements Handler.Callback {
    public final LongPressDetector detector;
    public final long delayMs;

    public LongPressCallback(LongPressDetector detector, long delayMs) {
        this.detector = detector;
        this.delayMs = delayMs;
    }

    // Message 1 marks a long press; while the key is held it is posted again every delayMs.
    @Override
    public final boolean handleMessage(Message msg) {
        LongPressDetector detector = this.detector;
        long delayMs = this.delayMs;
        Intrinsics.checkNotNullParameter(detector, "this$0");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (msg.what == 1) {
            detector.isLongPress = true;
            detector.listener.onLongPress();
            // With a delay of 0 or less, only one long press is reported while the key is held.
            // With 100, a hold of one second past the timeout reports about ten more.
            if (delayMs > 0) {
                // Pending messages are cleared first, so at most one long-press message is queued
                // at any time.
                detector.handler.removeMessages(1);
                Handler handler = detector.handler;
                handler.sendMessageDelayed(Message.obtain(handler, 1), delayMs);
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}

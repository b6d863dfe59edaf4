package com.yandex.passport.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class PressHoldTouchListener implements View.OnTouchListener {
    public final AcceptButtonLongTapController owner;

    public PressHoldTouchListener(AcceptButtonLongTapController controller) {
        this.owner = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Press starts the long-tap callback, release cancels it.
        if (motionEvent.getAction() == 0) {
            // Action 0 is MotionEvent.ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; other actions are ignored.
            this.owner.longTapCallback.run();
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            this.owner.cancelLongTap();
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}

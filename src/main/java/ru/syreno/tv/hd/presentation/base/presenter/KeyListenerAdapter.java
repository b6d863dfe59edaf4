/*
 * Key listener for two owners, chosen by which constructor built it. Kind 0 hands the event to
 * handleKeyCodes with DPAD_DOWN and an action that switches the header presenter to HINT. Kind 1
 * reschedules the music player's hide on every key and feeds first left or right presses to the
 * matching detector of its rewind handler.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.view.KeyEvent;
import android.view.View;

import ui.longpress.DualLongPressDetector;
import ru.syreno.tv.hd.presentation.music.HdMusicNewPlayerFragment;
import ru.syreno.tv.utils.UiUtilsKt;

public final class KeyListenerAdapter implements View.OnKeyListener {
    public final int kind;
    public final Object owner;

    public KeyListenerAdapter(HdSelectionHeaderPresenter headerPresenter) {
        this.kind = 0;
        this.owner = headerPresenter;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent event) {
        switch (this.kind) {
            case 0: {
                HdSelectionHeaderPresenter presenter = (HdSelectionHeaderPresenter) this.owner;
                return UiUtilsKt.handleKeyCodes(event, new int[]{KeyEvent.KEYCODE_DPAD_DOWN}, () -> {
                    presenter.handleChangeState(State.HINT);
                    return true;
                }, null);
            }
            default: {
                HdMusicNewPlayerFragment fragment = (HdMusicNewPlayerFragment) this.owner;
                fragment.scheduleHide();
                DualLongPressDetector detector = fragment.getRewindHandler();
                boolean handled = true;
                // Repeated key events are consumed without reaching the detectors; only a key's
                // first event is passed on.
                if (event.getRepeatCount() <= 0) {
                    int keyCode = event.getKeyCode();
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        detector.firstDetector.onKeyEvent(event);
                        // One direction resets the other direction's detector, so switching sides
                        // drops what it had tracked.
                        detector.secondDetector.reset();
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        detector.firstDetector.reset();
                        detector.secondDetector.onKeyEvent(event);
                    } else {
                        // Other keys return false and are left to the view's own handling.
                        handled = false;
                    }
                }
                return handled;
            }
        }
    }

    public KeyListenerAdapter(HdMusicNewPlayerFragment hdMusicNewPlayerFragment) {
        this.kind = 1;
        this.owner = hdMusicNewPlayerFragment;
    }
}

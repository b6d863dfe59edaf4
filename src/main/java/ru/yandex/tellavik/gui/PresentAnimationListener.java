/*
 * Runs when RecognizerDialog's present animation ends. Unless the dialog began dismissing in the
 * meantime, it logs a timing event and swaps in a RecognizerFragment.
 */
package ru.yandex.tellavik.gui;

import android.animation.Animator;

public class PresentAnimationListener extends AnimationEndAdapter {
    public final RecognizerDialog dialog;

    public PresentAnimationListener(RecognizerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Returning here keeps a dialog that is sliding out from loading the recognizer fragment.
        if (dialog.dismissing) {
            return;
        }
        EventLoggerProvider.getEventLogger().logUiTimingsEvent("animationDialogAfterPresent");

        FragmentSwitcher.replaceFragment(dialog.activity, new RecognizerFragment(), BaseSpeakFragment.TAG);
    }
}

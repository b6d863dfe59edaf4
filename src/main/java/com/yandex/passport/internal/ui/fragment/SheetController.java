package com.yandex.passport.internal.ui.fragment;

/**
 * A sheet that slides in and out: it is told when its slide animation ends and when it is
 * dismissed. No screen of this client has one yet.
 */
public interface SheetController {

    void onDismiss();

    void onAnimationEnd();

    static void onAnimationEnd(SheetController owner) {
        owner.onAnimationEnd();
    }
}

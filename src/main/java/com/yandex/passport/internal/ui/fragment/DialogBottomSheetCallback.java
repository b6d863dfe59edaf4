/*
 * Cancels the host dialog fragment when its bottom sheet becomes hidden or collapsed; sliding is
 * ignored.
 */
package com.yandex.passport.internal.ui.fragment;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

public final class DialogBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    /**
     * The setup that installed this callback; holds the host fragment.
     */
    public final BottomSheetSetup owner;

    public DialogBottomSheetCallback(BottomSheetSetup owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Collapsed counts too, so dragging the sheet down to its peek height cancels it rather
        // than leaving it half shown.
        if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            DialogFragment host = owner.host;
            Dialog dialog = host.getDialog();
            // Throws NullPointerException if the fragment has no dialog at that moment.
            Objects.requireNonNull(dialog);
            host.onCancel(dialog);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}

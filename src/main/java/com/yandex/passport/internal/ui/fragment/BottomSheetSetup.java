/*
 * When run, expands the host's bottom sheet and installs a callback that cancels the host on hide
 * or collapse; a null behavior from findBehavior makes it do nothing.
 */
package com.yandex.passport.internal.ui.fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSetup implements Runnable {

    /**
     * The host fragment.
     */
    public final BottomSheetFragment host;

    public BottomSheetSetup(BottomSheetFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        final BottomSheetBehavior<?> behavior = host.findBehavior();

        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setBottomSheetCallback(new DialogBottomSheetCallback(this));
        }
    }
}

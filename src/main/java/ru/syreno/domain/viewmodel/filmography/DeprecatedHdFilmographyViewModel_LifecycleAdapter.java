/*
 * Forwards androidx lifecycle events to the held filmography view model: only ON_RESUME leads to a
 * call, onResume, and all other events are dropped.
 */
package ru.syreno.domain.viewmodel.filmography;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DeprecatedHdFilmographyViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final DeprecatedHdFilmographyViewModel mReceiver;

    public DeprecatedHdFilmographyViewModel_LifecycleAdapter(DeprecatedHdFilmographyViewModel deprecatedHdFilmographyViewModel) {
        this.mReceiver = deprecatedHdFilmographyViewModel;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger methodCallsLogger) {
        boolean z2 = methodCallsLogger != null;
        // The boolean is the any-event pass of the androidx adapter contract; this adapter has no
        // handler for it and returns at once.
        if (z) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!z2 || methodCallsLogger.approveCall("onResume", 1)) {
                this.mReceiver.onResume();
            }
        }
    }
}

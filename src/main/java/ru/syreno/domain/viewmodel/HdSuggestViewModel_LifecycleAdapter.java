/*
 * Forwards ON_RESUME to HdSuggestViewModel.onResume and ON_STOP to onStop. ON_PAUSE and every
 * other event, as well as each onAny dispatch, trigger nothing.
 */
package ru.syreno.domain.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HdSuggestViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final HdSuggestViewModel viewModel;

    public HdSuggestViewModel_LifecycleAdapter(HdSuggestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event,
            boolean onAny, @Nullable MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                viewModel.onResume();
            }
            // Returning here ends the resume dispatch, so the ON_STOP check runs only for
            // non-resume events.
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // Like onResume, this runs unconditionally without a logger, or only with the logger's
            // approval of the method name when one is present.
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                viewModel.onStop();
            }
        }
    }
}

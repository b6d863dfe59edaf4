/*
 * Forwards ON_RESUME to HdContentCardViewModel.onResume, so the view model acts again on every
 * resume of its owner. All other events and each onAny dispatch are ignored.
 */
package ru.syreno.domain.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HdContentCardViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final HdContentCardViewModel viewModel;

    public HdContentCardViewModel_LifecycleAdapter(HdContentCardViewModel viewModel) {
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
            // Without a logger the call always runs. With a logger, it runs only if the logger
            // approves the onResume name.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                viewModel.onResume();
            }
        }
    }
}

/*
 * Forwards ON_RESUME to HdChildSubscriptionDialogViewModel.trackSubscriptionOfferShowed. Tracking
 * therefore fires on every resume of the owner, not just the first. Other events and onAny
 * dispatches are ignored.
 */
package ru.syreno.domain.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HdChildSubscriptionDialogViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final HdChildSubscriptionDialogViewModel viewModel;

    public HdChildSubscriptionDialogViewModel_LifecycleAdapter(
            HdChildSubscriptionDialogViewModel viewModel) {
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
            // A null logger lets the call through unconditionally. Otherwise the logger must
            // approve this method name first.
            if (!hasLogger || logger.approveCall("trackSubscriptionOfferShowed", 1)) {
                viewModel.trackSubscriptionOfferShowed();
            }
        }
    }
}

/*
 * Forwards lifecycle events from an observed LifecycleOwner into the view model's own
 * LifecycleRegistry, except ON_DESTROY, so the view model's lifecycle follows the owner's up to
 * but not including destruction.
 */
package app.callbacks2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.viewmodel.BaseBaseViewModel;

public final class ViewModelLifecycleObserver implements LifecycleEventObserver {
    public final BaseBaseViewModel viewModel;

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        BaseBaseViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "$noName_0");
        Intrinsics.checkNotNullParameter(event, "event");
        // With ON_DESTROY held back, the registry stays at CREATED after the owner stops; the
        // forwarding below casts getLifecycle to LifecycleRegistry and throws ClassCastException
        // if it is another type.
        if (event != Lifecycle.Event.ON_DESTROY) {
            ((LifecycleRegistry) viewModel.getLifecycle()).handleLifecycleEvent(event);
        }
    }

    public ViewModelLifecycleObserver(BaseBaseViewModel baseBaseViewModel) {
        this.viewModel = baseBaseViewModel;
    }
}

/*
 * Adapts a function that returns a Lifecycle into a LifecycleOwner. Every getLifecycle call
 * invokes the provider again rather than caching a result.
 */
package app.childmode;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleOwnerAdapter implements LifecycleOwner {
    // Selects which of the merged lambda bodies runs; both return the provided lifecycle.
    public final int variant;
    /**
     * The provider is stored without a null check; a null value only shows up when getLifecycle
     * runs.
     */
    public final Function0 lifecycleProvider;

    public LifecycleOwnerAdapter(Function0 function0, int variant) {
        this.variant = variant;
        this.lifecycleProvider = function0;
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        switch (this.variant) {
            case 0: {
                Function0 function0 = this.lifecycleProvider;
                // This fails at call time, not at construction, if the provider is null.
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                return (Lifecycle) function0.invoke();
            }
            default: {
                Function0 function0 = this.lifecycleProvider;
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                return (Lifecycle) function0.invoke();
            }
        }
    }
}

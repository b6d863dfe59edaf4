/*
 * Adapts a Kotlin function to LifecycleOwner, so LiveData can be observed against a lifecycle that
 * is looked up on demand.
 */
package rv;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleOwnerAdapter implements LifecycleOwner {
    public final kotlin.jvm.functions.Function0 lifecycleProvider;

    public LifecycleOwnerAdapter(kotlin.jvm.functions.Function0 function0) {
        this.lifecycleProvider = function0;
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        kotlin.jvm.functions.Function0 function0 = this.lifecycleProvider;
        Intrinsics.checkNotNullParameter(function0, "$tmp0");
        // The provider runs on every call, so each caller gets the lifecycle it returns at that
        // moment. A null function throws here, not in the constructor.
        return (Lifecycle) function0.invoke();
    }
}

/*
 * Adapts a Kotlin function that returns a Lifecycle into a LifecycleOwner, calling the function
 * afresh on every getLifecycle call.
 */
package age.restriction;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaLifecycleOwner implements LifecycleOwner {

    public final Function0 lifecycleProvider;

    public LambdaLifecycleOwner(Function0 lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public final Lifecycle getLifecycle() {
        Function0 provider = this.lifecycleProvider;
        // A null provider is caught here, when the lifecycle is first requested, not at
        // construction.
        Intrinsics.checkNotNullParameter(provider, "$tmp0");
        return (Lifecycle) provider.invoke();
    }
}

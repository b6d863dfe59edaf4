package reflect;

import kotlin.reflect.jvm.internal.impl.storage.k_2;

import compare.g_2;

public final class ResolverHolder implements Resolver {

    public final Iterable<Object> resolvers;

    /**
     * Keeps the given iterable by reference, without copying it.
     */
    public ResolverHolder(k_2 storage, Iterable<? extends Object> samWithReceiverResolvers) {
        g_2.f(samWithReceiverResolvers, "samWithReceiverResolvers");
        this.resolvers = (Iterable<Object>) samWithReceiverResolvers;
        storage.e();
    }
}

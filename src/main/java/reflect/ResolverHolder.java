package reflect;

import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import compare.g_2;

public final class ResolverHolder implements SamConversionResolver {

    public final Iterable<Object> resolvers;

    /**
     * Keeps the given iterable by reference, without copying it.
     */
    public ResolverHolder(StorageManager storage, Iterable<? extends Object> samWithReceiverResolvers) {
        g_2.f(samWithReceiverResolvers, "samWithReceiverResolvers");
        this.resolvers = (Iterable<Object>) samWithReceiverResolvers;
        storage.createCacheWithNullableValues();
    }
}

/*
 * Implements SamConversionResolver by holding the given resolvers, cast to an Iterable of Object,
 * after a null check that throws on null. The constructor also calls createCacheWithNullableValues
 * on storage, so storage must not be null.
 */
package reflect;

import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import kotlin.jvm.internal.Intrinsics;

public final class ResolverHolder implements SamConversionResolver {

    public final Iterable<Object> resolvers;

    public ResolverHolder(StorageManager storage, Iterable<? extends Object> samWithReceiverResolvers) {
        Intrinsics.checkNotNullParameter(samWithReceiverResolvers, "samWithReceiverResolvers");
        this.resolvers = (Iterable<Object>) samWithReceiverResolvers;
        storage.createCacheWithNullableValues();
    }
}

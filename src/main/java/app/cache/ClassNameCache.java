/*
 * Keeps the Java class name for each Kotlin class reference in a shared ConcurrentHashMap, so
 * repeated lookups for the same class skip the reflective name lookup.
 */
package app.cache;

import kotlin.jvm.JvmClassMappingKt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

public final class ClassNameCache {
    // Java class names, looked up once per class reference.
    public static final Map<KClass<?>, String> cache = new ConcurrentHashMap<>();

    public static final String getClassName(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        // The get and put are separate steps, so two threads that miss at the same time may both
        // compute the name; each writes the same string for the same class.
        String className = cache.get(kClass);
        if (className == null) {
            Intrinsics.checkNotNullParameter(kClass, "<this>");
            Intrinsics.checkNotNullParameter(kClass, "kClass");
            className = JvmClassMappingKt.getJavaClass(kClass).getName();
            cache.put(kClass, className);
        }

        return className;
    }
}

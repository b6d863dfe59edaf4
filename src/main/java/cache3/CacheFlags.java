/*
 * Holds one global, mutable boolean switch that starts as false.
 */
package cache3;

public final class CacheFlags {
    public static boolean enabled = false;
}

package cache2;

/**
 * A value kept for later reads; writers and readers take lock around value.
 */
public final class LazyCache<T> {
    public final Object lock = new Object();
    public T value;
}

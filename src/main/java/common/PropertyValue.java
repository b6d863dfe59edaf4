package common;

/** A value read anew on each call. */
public interface PropertyValue<T> {
    T invoke();
}

package app.delegates;

/** Marks a lazily computed value that has not been computed yet. */
public enum Uninitialized {
    VALUE
}

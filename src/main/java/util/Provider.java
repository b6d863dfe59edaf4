package util;

/**
 * A {@link javax.inject.Provider} under the name that App reads the graph's providers by.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}

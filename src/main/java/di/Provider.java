package di;

/**
 * A {@link javax.inject.Provider} under the name that the graph's factories use.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}

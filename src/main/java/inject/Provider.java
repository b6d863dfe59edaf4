package inject;

/**
 * A {@link javax.inject.Provider}, javax.inject's Provider, under the name that the graph's factories use.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}

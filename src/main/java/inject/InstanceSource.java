package inject;

/**
 * A {@link javax.inject.Provider} under the name that the graph's factories use.
 */
public interface InstanceSource<T> extends javax.inject.Provider<T> {
}

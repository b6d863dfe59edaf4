package inject;

/**
 * A {@link javax.inject.Provider} under the name that the graph's factories use.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}

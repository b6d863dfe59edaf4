package zk;

/**
 * A {@link javax.inject.Provider} under the name that the clock providers use.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}

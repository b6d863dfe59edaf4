package zk;

/**
 * A {@link javax.inject.Provider} under the name that the graph's factories use.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}

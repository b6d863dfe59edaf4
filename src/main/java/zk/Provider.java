package zk;

/**
 * A {@link a_2} under the name that the clock providers use.
 */
public interface Provider<T> extends a_2<T> {
}

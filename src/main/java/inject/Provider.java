package inject;

/**
 * A {@link zk.a_2}, javax.inject's Provider, under the name that the graph's factories use.
 */
public interface Provider<T> extends zk.a_2<T> {
}

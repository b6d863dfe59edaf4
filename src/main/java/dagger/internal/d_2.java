package dagger.internal;

/**
 * A {@link Factory} of the graph under the name that its factories implement.
 */
public interface d_2<T> extends Factory<T> {
}

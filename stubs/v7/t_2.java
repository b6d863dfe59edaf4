package v7;

/** Stand-in for the div SDK's value validator (the SDK is not in the tree): true when the value is valid. */
public interface t_2<T> {
    boolean h(T value);
}

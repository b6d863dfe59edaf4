package v7;

import java.util.List;

/** Stand-in for the div SDK's list validator (the SDK is not in the tree): true when the list is valid. */
public interface k_2<T> {
    boolean d(List<T> list);
}

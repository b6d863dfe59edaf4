/*
 * Holds a set of T as its value and adds single-element add and remove.
 */
package ui.selection2;

import java.util.Set;

public interface SelectionHolder<T> extends ui.selection.ValueHolder<Set<? extends T>> {
    void add(T t);

    void remove(T t);
}

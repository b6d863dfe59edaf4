/*
 * Contract for holding a T: accept takes a value in, getItem reads one back.
 */
package ui.selection2;

public interface ValueHolder<T> {
    void accept(T item);

    T getItem();
}

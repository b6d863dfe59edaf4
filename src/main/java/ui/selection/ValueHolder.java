package ui.selection;

/** A value that can be read and replaced, such as a stored preference. */
public interface ValueHolder<T> {

    T getItem();

    void setItem(T item);
}

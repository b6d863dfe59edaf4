package ru.syreno.tv.hd.presentation.base.presenter;

/**
 * Looks up an item by adapter position. findItem gets the raw item together with its position.
 */
public interface ItemResolver<T> {
    T getItemAt(int position);
    T findItem(Object item, int position);
}

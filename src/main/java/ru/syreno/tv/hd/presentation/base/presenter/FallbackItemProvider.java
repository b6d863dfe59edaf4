/*
 * Resolves items by index or by row item and falls back to getDefaultItem whenever the subclass
 * lookup returns null, so callers get null only if the default itself is null.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import org.jetbrains.annotations.NotNull;

/** A [ItemResolver] which always returns an alternative value in case of failure */
public abstract class FallbackItemProvider<T> implements ItemResolver<T> {
    public abstract T getDefaultItem();

    public abstract T findItem(int position);

    public abstract T findItemFor(@NotNull Object rowItem, int itemPosition);

    @Override
    public T getItemAt(int i) {
        T item = findItem(i);
        if (item == null) {
            item = getDefaultItem();
        }
        return item;
    }

    @Override
    public T findItem(@NotNull Object rowItem, int itemPosition) {
        T item = findItemFor(rowItem, itemPosition);
        if (item == null) {
            item = getDefaultItem();
        }
        return item;
    }
}

/*
 * Wraps exactly one presenter and returns it only when the requested view type equals its own, or
 * when the item matches it; otherwise null.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public abstract class SinglePresenterSelector<T extends Presenter2> extends FallbackItemProvider {
    public final T presenter;

    public SinglePresenterSelector(@NotNull T presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public T findItem(int viewType) {
        return presenter.getViewType() != viewType ? null : presenter;
    }

    @Nullable
    @Override
    public T findItemFor(@NotNull Object item, int lastLookupPosition) {
        return !presenter.matches(item) ? null : presenter;
    }
}

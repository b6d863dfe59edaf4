/*
 * The contract a snippet presenter meets: it creates a holder for a parent view, binds an item
 * into it, and unbinds it again.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface Presenter<T> extends Presenter2 {

    @NonNull
    public LifecycleItemViewHolder<T> createViewHolder(@NonNull ViewGroup parent);

    public void bindViewHolder(@NonNull LifecycleItemViewHolder<T> holder, @NonNull T item);

    public void unbindViewHolder(@NonNull LifecycleItemViewHolder<T> holder);
}

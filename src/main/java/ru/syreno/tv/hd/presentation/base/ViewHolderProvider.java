/*
 * Value object tying a RecyclerView view type to a holder limit and a factory that builds a holder
 * from a parent and an int. Equality, hash and text derive from all three fields, so a provider
 * with the same type, limit and an equal factory counts as the same.
 */
package ru.syreno.tv.hd.presentation.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

public final class ViewHolderProvider {
    public final Function2<ViewGroup, Integer, RecyclerView.ViewHolder> createViewHolder;
    public final int maxViewCount;
    public final int viewType;

    public ViewHolderProvider(int viewType, int maxViewCount, Function2<? super ViewGroup, ? super Integer, ? extends RecyclerView.ViewHolder> function2) {
        this.viewType = viewType;
        this.maxViewCount = maxViewCount;
        // The wildcard function type is narrowed by an unchecked cast; the same function object is
        // stored.
        this.createViewHolder = (Function2<ViewGroup, Integer, RecyclerView.ViewHolder>) function2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewHolderProvider)) {
            return false;
        }
        ViewHolderProvider viewHolderProvider = (ViewHolderProvider) other;
        if (this.viewType != viewHolderProvider.viewType) {
            return false;
        }
        if (this.maxViewCount != viewHolderProvider.maxViewCount) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createViewHolder, viewHolderProvider.createViewHolder)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: viewType 2 and maxViewCount 5 give (2*31+5)*31 = 2077, plus the factory's hash.
        return (((viewType * 31) + maxViewCount) * 31) + createViewHolder.hashCode();
    }

    @Override
    public String toString() {
        return "ViewHolderProvider(viewType=" + this.viewType + ", maxViewCount=" + this.maxViewCount + ", createViewHolder=" + this.createViewHolder + ")";
    }
}

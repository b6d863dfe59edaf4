package app.presentation.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function2;

import compare.g_2;

public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    public final Function2<T, T, Boolean> sameItemCheck;

    public ItemDiffCallback(Function2<? super T, ? super T, Boolean> sameItemCheck) {
        this.sameItemCheck = (Function2<T, T, Boolean>) sameItemCheck;
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        g_2.f(oldItem, "oldItem");
        g_2.f(newItem, "newItem");
        // The same check answers both questions, so any pair it matches counts as unchanged and is
        // not rebound.
        return this.sameItemCheck.invoke(oldItem, newItem).booleanValue();
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        g_2.f(oldItem, "oldItem");
        g_2.f(newItem, "newItem");
        return this.sameItemCheck.invoke(oldItem, newItem).booleanValue();
    }
}

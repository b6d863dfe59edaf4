/*
 * DiffUtil item callback that answers both diff questions with one caller-supplied comparison
 * function.
 */
package app.presentation.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    public final Function2<T, T, Boolean> sameItemCheck;

    public ItemDiffCallback(Function2<? super T, ? super T, Boolean> sameItemCheck) {
        this.sameItemCheck = (Function2<T, T, Boolean>) sameItemCheck;
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Because both checks share the function, any pair it matches also counts as equal in
        // content, so DiffUtil never reports such a pair as changed, only moved, inserted or
        // removed items.
        return this.sameItemCheck.invoke(oldItem, newItem).booleanValue();
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return this.sameItemCheck.invoke(oldItem, newItem).booleanValue();
    }
}

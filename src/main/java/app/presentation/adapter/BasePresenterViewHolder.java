/*
 * RecyclerView holder base where subclasses show an item in bind, and recycle is an empty hook
 * they may override for release work.
 */
package app.presentation.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePresenterViewHolder<T> extends RecyclerView.ViewHolder {
    public abstract void bind(T item);

    public void recycle() {
    }

    public BasePresenterViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }
}

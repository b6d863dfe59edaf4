/*
 * Callbacks an adapter delegates to for binding, stable ids and view types, one item at a time.
 */
package app.presentation.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    void bindItem(VH holder, T item, int position);

    long getStableId(T item);

    int getViewType(T item, int position);
}

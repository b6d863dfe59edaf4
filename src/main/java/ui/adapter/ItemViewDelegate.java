package ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Defines behavior and representation of item and its view holder in [DelegatingListAdapter].
 */
public interface ItemViewDelegate<T> {

    /**
     * Determines whether delegate is for the item at [position] in [items].
     */
    boolean isForViewType(T items, int position);

    /**
     * Creates view holder for item.
     */
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    /**
     * Initializes given created [holder].
     */
    void initViewHolder(RecyclerView.ViewHolder holder);

    /**
     * Binds given item and its [position] in [items] to [holder].
     */
    void bindViewHolder(RecyclerView.ViewHolder holder, T items, int position, List<? extends Object> payloads);

    /**
     * Callback when item view attached to window.
     */
    void onViewAttached(RecyclerView.ViewHolder holder);

    /**
     * Callback when item view detached from window.
     */
    void onViewDetached(RecyclerView.ViewHolder holder);

    /**
     * Callback when item view recycled.
     */
    void onViewRecycled(RecyclerView.ViewHolder holder);
}

/*
 * Wraps another RecyclerView adapter and uses an AsyncListDiffer to hold the list, while view
 * creation, binding and lifecycle callbacks go to that base adapter. Diff results are sent to the
 * base adapter through AdapterListUpdateCallback. Every observer registered on this wrapper is
 * also registered on the base, so change events raised on the base reach the RecyclerView that
 * observes the wrapper. Counts, ids, view types and bound items all come from the differ's current
 * list, and the base adapter must implement ItemViewBinder.
 */
package app.presentation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingAsyncAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Holds the current list; every position passed to the count, id, view-type and bind methods
     * indexes into it.
     */
    public final AsyncListDiffer<T> differ;
    /**
     * Must also implement ItemViewBinder, or the casts in getItemId, getItemViewType and
     * onBindViewHolder throw ClassCastException.
     */
    public final RecyclerView.Adapter<VH> base;
    public final Function2<T, Integer, Boolean> itemFilter;

    public DelegatingAsyncAdapter(RecyclerView.Adapter<VH> base, DiffUtil.ItemCallback<T> diffCallback, Function2<? super T, ? super Integer, Boolean> itemFilter, int mask) {
        this.base = base;
        this.itemFilter = (Function2<T, Integer, Boolean>) itemFilter;
        // Diff updates are sent to base, not to this adapter, so they reach observers only because
        // observer registration is mirrored below.
        AdapterListUpdateCallback callback = new AdapterListUpdateCallback(this.base);
        AsyncDifferConfig<T> config = new AsyncDifferConfig.Builder<T>(diffCallback).build();
        this.differ = new AsyncListDiffer<T>(callback, config);
    }

    @Override
    public int getItemCount() {
        // The count comes from the differ's current list, not from base.getItemCount().
        return this.differ.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        ItemViewBinder binding = (ItemViewBinder) this.base;
        Object item = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
        return binding.getStableId(item);
    }

    @Override
    public int getItemViewType(int position) {
        ItemViewBinder binding = (ItemViewBinder) this.base;
        Object item = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
        // The position is passed along with the item, so the binder can choose a view type by
        // position.
        return binding.getViewType(item, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.base.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        ItemViewBinder binding = (ItemViewBinder) this.base;
        Object item = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
        binding.bindItem(vh, item, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Holders come from the base adapter, which is why both adapters share the holder type VH.
        VH onCreateViewHolder = this.base.onCreateViewHolder(parent, viewType);
        Intrinsics.checkNotNullExpressionValue(onCreateViewHolder, "base.onCreateViewHolder(parent, viewType)");
        return onCreateViewHolder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.base.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(VH vh) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        return this.base.onFailedToRecycleView(vh);
    }

    @Override
    public void onViewAttachedToWindow(VH vh) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        this.base.onViewAttachedToWindow(vh);
    }

    @Override
    public void onViewDetachedFromWindow(VH vh) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        this.base.onViewDetachedFromWindow(vh);
    }

    @Override
    public void onViewRecycled(VH vh) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        this.base.onViewRecycled(vh);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Registering the observer on both super and base means notifications from this wrapper
        // and from base reach the same observer.
        super.registerAdapterDataObserver(observer);
        this.base.registerAdapterDataObserver(observer);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
        // Stable-id mode is mirrored on base, so both adapters agree on it.
        this.base.setHasStableIds(hasStableIds);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.unregisterAdapterDataObserver(observer);
        this.base.unregisterAdapterDataObserver(observer);
    }
}

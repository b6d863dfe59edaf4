/*
 * RecyclerView list adapter that forwards all per-item work to ItemViewDelegate instances keyed by
 * integer view type. getItemViewType picks a view type by asking the delegates which one accepts
 * the item. Creation, binding, recycling and attach/detach then go to the delegate stored under
 * the holder's view type. ListAdapter diffs new lists with DiffCallback, which defers to the
 * ViewHolderModel items, and changed items reach the delegate as payloads.
 */
package ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.ViewHolderModel;

public class DelegatingListAdapter extends ListAdapter<ViewHolderModel, RecyclerView.ViewHolder> {

    public final HashMap<Integer, ItemViewDelegate<List<ViewHolderModel>>> delegates = new HashMap<>();

    /**
     * Delegates are registered in argument order; starting from an empty map they get view types
     * 0, 1, 2 and so on.
     */
    public DelegatingListAdapter(ItemViewDelegate... initDelegates) {
        super(new DiffCallback());
        for (ItemViewDelegate delegate : initDelegates) {
            addDelegate(delegate);
        }
    }

    private void addDelegate(ItemViewDelegate<List<ViewHolderModel>> delegate) {
        // Take the first free view type starting from the current number of delegates
        int nextViewType = delegates.size();
        // Probing upward finds a free key even when keys above the size are taken; e.g. keys {0,
        // 2} give size 2, which is taken, so the new delegate gets 3.
        while (delegates.get(nextViewType) != null) {
            nextViewType++;
        }
        delegates.put(nextViewType, delegate);
    }

    private ItemViewDelegate<List<ViewHolderModel>> getDelegate(int viewType) {
        ItemViewDelegate<List<ViewHolderModel>> delegate = delegates.get(viewType);
        // Every lookup by view type goes through here, so an unknown type throws
        // IllegalArgumentException instead of yielding a null delegate.
        if (delegate == null) {
            throw new IllegalArgumentException("No delegate found for viewType: " + viewType + ".");
        }
        return delegate;
    }

    @Override
    public int getItemViewType(int position) {
        List<ViewHolderModel> currentList = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        Iterable entries = this.delegates.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "delegates.entries");
        Integer viewType = null;
        // The first delegate that accepts the item decides the view type.
        for (Object o : entries) {
            Map.Entry entry = (Map.Entry) o;
            // Entries come in HashMap order, which the map does not tie to registration order, so
            // that order decides when two delegates accept the same item.
            if (((ItemViewDelegate) entry.getValue()).isForViewType(currentList, position)) {
                viewType = (Integer) entry.getKey();
                break;
            }
        }
        if (viewType == null) {
            throw new IllegalArgumentException("No delegate found for item: " + currentList.get(position) + ".");
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemViewDelegate<List<ViewHolderModel>> delegate = getDelegate(viewType);
        // Creation and initialization happen once per new holder, not on rebinding, so one-time
        // setup belongs in initViewHolder.
        RecyclerView.ViewHolder holder = delegate.createViewHolder(parent);
        delegate.initViewHolder(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<ViewHolderModel> currentList = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        // The view type the holder was created with picks the delegate, so binding reaches the
        // same delegate that created the holder.
        ItemViewDelegate<List<ViewHolderModel>> delegate = getDelegate(holder.getItemViewType());
        // The no-payload bind goes through the same delegate method with EmptyList.INSTANCE as payloads,
        // so a delegate handles full and partial binds in one place.
        delegate.bindViewHolder(holder, currentList, position, EmptyList.INSTANCE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        List<ViewHolderModel> currentList = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        ItemViewDelegate<List<ViewHolderModel>> delegate = getDelegate(holder.getItemViewType());
        // RecyclerView passes a non-empty payloads list for partial updates, such as ones carrying
        // getChangePayload results, and an empty list for a full bind.
        delegate.bindViewHolder(holder, currentList, position, payloads);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Recycle, attach and detach events are routed by the holder's view type in the same way.
        getDelegate(holder.getItemViewType()).onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        getDelegate(holder.getItemViewType()).onViewAttached(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        getDelegate(holder.getItemViewType()).onViewDetached(holder);
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<ViewHolderModel> {

        /**
         * DiffUtil asks this first; areContentsTheSame is asked only for pairs this accepts.
         */
        @Override
        public boolean areItemsTheSame(ViewHolderModel oldItem, ViewHolderModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.isSameItem(newItem);
        }

        @Override
        public boolean areContentsTheSame(ViewHolderModel oldItem, ViewHolderModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.isSameContent(newItem);
        }

        /**
         * DiffUtil asks this only for items that are the same but whose contents differ; a null
         * result gives a full rebind, and anything else lands in the payloads list.
         */
        @Override
        public Object getChangePayload(ViewHolderModel oldItem, ViewHolderModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getChangePayload(newItem);
        }
    }
}

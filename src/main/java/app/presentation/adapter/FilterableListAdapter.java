/*
 * An adapter base whose full list and shown list can differ. items holds every entry with its
 * flag, and visibleItems is rebuilt from it after each change. Positions, counts, ids and view
 * types all refer to visibleItems. Each mutator sends the narrowest RecyclerView notification it
 * can work out, and falls back to notifyDataSetChanged for bulk removal and replacement.
 * Subclasses supply binding and view types through ItemViewBinder.
 */
package app.presentation.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps every item together with a visibility flag; only the visible items are shown.
 */
public abstract class FilterableListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements ItemViewBinder<T, VH> {

    /**
     * Kept in insertion order; when a flag changes, the pair is replaced with a new Pair.
     */
    public final List<Pair<T, Boolean>> items = new ArrayList();
    /**
     * Derived from items and must be recomputed with filterVisible after every change, because
     * every position-based method reads it.
     */
    public List<? extends T> visibleItems = EmptyList.INSTANCE;

    public FilterableListAdapter() {
    }

    public final void insertItems(int index, List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "newItems");
        // A negative index throws, and an empty list changes nothing and sends no notification.
        if (index < 0) {
            throw new IndexOutOfBoundsException("index must be >= 0!");
        } else if (!list.isEmpty()) {
            // An index past the end is clamped, so index 10 on 3 items inserts at 3.
            if (index > items.size()) {
                index = items.size();
            }
            addPairs(items, index, list);
            int size = visibleItems.size();
            List<Pair<T, Boolean>> list2 = items;
            visibleItems = filterVisible(list2);
            if (visibleItems.size() > size) {
                // The insert position is the number of visible items before index. For example,
                // items [A shown, B hidden, C shown] with [X, Y] inserted at 2 notifies 2 inserted
                // items at position 1.
                notifyItemRangeInserted(filterVisible(items.subList(0, index)).size(), visibleItems.size() - size);
            }
        }
    }

    public final void addItems(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "newItems");
        insertItems(items.size(), list);
    }

    /**
     * Each entry in the argument removes at most one stored pair, the first one that is equal to
     * it. Entries that are not found are ignored.
     */
    public final void removeItems(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "itemsToDelete");
        Iterator it = list.iterator();
        boolean removed = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            Iterator<Pair<T, Boolean>> it2 = items.iterator();
            int index = 0;
            while (true) {
                if (!it2.hasNext()) {
                    index = -1;
                    break;
                } else if (Intrinsics.areEqual((Object) it2.next().getFirst(), next)) {
                    break;
                } else {
                    index++;
                }
            }
            if (index >= 0) {
                items.remove(index);
                removed = true;
            }
        }
        if (removed) {
            int size = visibleItems.size();
            visibleItems = filterVisible(items);
            // If only hidden items were removed, the visible count is unchanged and no
            // notification is sent.
            if (size != visibleItems.size()) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * A pair is kept only if its flag is true and its item is non-null, so a null item is never
     * shown even when flagged visible.
     */
    public final List<T> filterVisible(List<? extends Pair<? extends T, Boolean>> list) {
        ArrayList arrayList = new ArrayList();
        Iterator<? extends Pair<? extends T, Boolean>> it = list.iterator();
        while (it.hasNext()) {
            Pair<? extends T, Boolean> next = it.next();
            Object item = next.getFirst();
            Object visibleItem = ((Boolean) next.getSecond()).booleanValue() ? item : null;
            if (visibleItem != null) {
                arrayList.add(visibleItem);
            }
        }
        return arrayList;
    }

    public final T getItem(int index) {
        // The index is a visible position, not an index into items.
        return visibleItems.get(index);
    }

    public final int indexOfItem(T item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return visibleItems.indexOf(item);
    }

    public final int indexOfFirst(Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        int index = 0;
        for (T item : visibleItems) {
            if (predicate.invoke(item).booleanValue()) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Same lookup as indexOfItem, but returns null instead of -1 when the item is not visible.
     */
    public final Integer findIndex(T item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Integer index = Integer.valueOf(visibleItems.indexOf(item));
        if (!(index.intValue() >= 0)) {
            index = null;
        }
        return index;
    }

    /**
     * Replaces everything; all new items start visible, followed by a full refresh.
     */
    public void setItems(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "newItems");
        this.items.clear();
        List<Pair<T, Boolean>> list2 = this.items;
        addPairs(list2, 0, list);
        this.visibleItems = filterVisible(list2);
        notifyDataSetChanged();
    }

    /**
     * Finds the first stored item equal to item and replaces its flag. Returns false, with no
     * change, when no such item exists.
     */
    public final boolean setVisible(T item, boolean visible) {
        boolean found;
        Iterator<Pair<T, Boolean>> it = this.items.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                found = false;
                break;
            } else if (Intrinsics.areEqual((Object) item, (Object) it.next().getFirst())) {
                found = true;
                break;
            } else {
                index++;
            }
        }
        if (!found) {
            index = -1;
        }
        if (index < 0) {
            return false;
        }
        List<Pair<T, Boolean>> list = this.items;
        list.set(index, new Pair(list.get(index).getFirst(), Boolean.valueOf(visible)));
        int indexOf = this.visibleItems.indexOf(item);
        this.visibleItems = filterVisible(this.items);
        int indexOf2 = this.visibleItems.indexOf(item);
        // The old and new visible positions decide the notification. Hidden to visible inserts at
        // the new position, visible to hidden removes at the old one, and an unchanged visibility
        // notifies nothing.
        if (indexOf2 >= 0 && indexOf < 0) {
            notifyItemInserted(indexOf2);
        } else if (indexOf >= 0 && indexOf2 < 0) {
            notifyItemRemoved(indexOf);
        }
        return true;
    }

    public void clear() {
        this.items.clear();
        int size = this.visibleItems.size();
        this.visibleItems = filterVisible(this.items);
        // After clearing, the visible size is 0, so 3 shown items notify a removal of 3 items
        // starting at position 0.
        if (size > this.visibleItems.size()) {
            notifyItemRangeRemoved(this.visibleItems.size(), size - this.visibleItems.size());
        }
    }

    @Override
    public long getStableId(T item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // -1 equals RecyclerView.NO_ID, so items have no stable id unless a subclass overrides
        // this.
        return -1;
    }

    @Override
    public abstract int getViewType(T item, int position);

    @Override
    public int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public final long getItemId(int position) {
        return getStableId(this.visibleItems.get(position));
    }

    @Override
    public final int getItemViewType(int position) {
        return getViewType(this.visibleItems.get(position), position);
    }

    @Override
    public final void onBindViewHolder(VH vh, int position) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        bindItem(vh, this.visibleItems.get(position), position);
    }

    public final void addPairs(List<Pair<T, Boolean>> list, int index, Collection<? extends T> collection) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
        Iterator<? extends T> it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            arrayList.add(new Pair(next, Boolean.TRUE));
        }
        // New pairs are always flagged visible and inserted as one block at index.
        list.addAll(index, (List) arrayList);
    }
}

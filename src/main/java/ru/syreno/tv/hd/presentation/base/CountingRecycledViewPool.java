/*
 * RecyclerView view pool that counts the holders it keeps per view type and raises a type's limit
 * before storing a scrap that would overflow it, so recycled holders are not dropped for lack of
 * room. Puts count up, successful takes count down, and clear resets both tables along with the
 * pool.
 */
package ru.syreno.tv.hd.presentation.base;

import android.util.SparseIntArray;

import androidx.recyclerview.widget.RecyclerView;

public final class CountingRecycledViewPool extends RecyclerView.RecycledViewPool {
    public final SparseIntArray counts = new SparseIntArray();
    public final SparseIntArray maxPerType = new SparseIntArray();

    @Override
    public void clear() {
        this.counts.clear();
        this.maxPerType.clear();
        super.clear();
    }

    @Override
    public RecyclerView.ViewHolder getRecycledView(int i) {
        RecyclerView.ViewHolder recycledView = super.getRecycledView(i);
        if (recycledView != null) {
            int i2 = this.counts.get(i, 0);
            // A take that yields nothing leaves the count alone; a zero count is deleted rather
            // than going negative.
            if (i2 > 0) {
                this.counts.put(i, i2 - 1);
            } else {
                this.counts.delete(i);
            }
        }
        return recycledView;
    }

    @Override
    public void putRecycledView(RecyclerView.ViewHolder scrap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scrap, "scrap");
        int itemViewType = scrap.getItemViewType();
        // Example: 5 held with the default limit 5 gives max 6, so the base limit rises to 6
        // before the put and the count becomes 6.
        int i = this.counts.get(itemViewType, 0);
        // grow the pool limit for this view type so the scrap always fits
        int max = Math.max(i + 1, this.maxPerType.get(itemViewType, 5));
        if (max != i) {
            this.maxPerType.put(itemViewType, max);
            super.setMaxRecycledViews(itemViewType, max);
        }
        this.counts.put(itemViewType, i + 1);
        super.putRecycledView(scrap);
    }

    @Override
    public void setMaxRecycledViews(int i, int i2) {
        this.maxPerType.put(i, i2);
        super.setMaxRecycledViews(i, i2);
    }
}
